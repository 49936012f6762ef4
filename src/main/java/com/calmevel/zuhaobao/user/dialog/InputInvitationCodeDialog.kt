/*
 * Popup that collects an invitation code and submits it through UserCenterRepo, showing a loading
 * dialog while the request runs. onCreate wires commit to submitInviteCode and cancel to a plain
 * dismissal. successHandler runs only after a successful response.
 */
package com.calmevel.zuhaobao.user.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog
import com.calmevel.zuhaobao.databinding.DialogInputInvitationCodeBinding
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class InputInvitationCodeDialog(context: Context, private val successHandler: () -> Unit) :
    CenterPopupView(context) {
    private val viewBinding by lazy {
        DialogInputInvitationCodeBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_input_invitation_code

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvCommit.setOnClickListener {
            submitInviteCode()
        }
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    fun showDialog() {
        XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .hasShadowBg(false).asCustom(this).show()
    }

    /**
     * The repository and the loading dialog are created on first use, so just opening and
     * cancelling the popup creates neither.
     */
    private val userCenterRepo by lazy {
        UserCenterRepo()
    }

    private val mLoadingDialog by lazy {
        LoadingPopDialog(context)
    }

    /**
     * The Disposable returned by subscribe is not kept, which is why this lint check is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private fun submitInviteCode() {
        val code = viewBinding.etRemark.text.toString()
        // An empty field shows a prompt toast and sends nothing. Input made only of spaces is not
        // empty and is still sent.
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入/粘贴好友邀请码")
            return
        }
        mLoadingDialog.showDialog()
        userCenterRepo.submitInviteCode(code).subscribe({
            // The loading dialog closes on every outcome before the result is handled.
            mLoadingDialog.dismiss()
            if (it.isSuccess) {
                dismiss()
                ToastUtils.showShort("好友关系建立成功")
                successHandler.invoke()
            } else if (it.desc != null) {
                ToastUtils.showShort(it.desc)
            }
        }, {
            // On a stream error the error message is toasted and the popup stays open for another
            // try.
            mLoadingDialog.dismiss()
            ToastUtils.showShort(it.message)
        })
    }
}
