/*
 * A centered popup edits the remark for one account id: it prefills the field with content, sends
 * the edited text through UserCenterRepo when commit is tapped, and passes that text to
 * editHandler once the popup has finished dismissing. A loading dialog covers the request. On
 * failure it closes and the error message is toasted, while the remark dialog stays open.
 * CommonRepo records a behaviour event when the dialog is created and another after a successful
 * save.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.calmevel.zuhaobao.common.widget.LoadingPopDialog
import com.calmevel.zuhaobao.databinding.DialogCollectRemarkEditBinding
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class CollectEditRemarkDialog(
    context: Context,
    val accountId: String,
    val content: String?,
    private val editHandler: (String) -> Unit
) : CenterPopupView(context) {
    private val userCenterRepo by lazy {
        UserCenterRepo()
    }
    private val mCommonRepo by lazy {
        CommonRepo()
    }
    /**
     * Bound lazily because popupImplView exists only after the popup inflates getImplLayoutId's
     * layout, so it is first touched in onCreate.
     */
    private val viewBinding by lazy { DialogCollectRemarkEditBinding.bind(popupImplView) }
    private val mLoadingDialog by lazy { LoadingPopDialog(context) }

    override fun getImplLayoutId(): Int = R.layout.dialog_collect_remark_edit

    override fun onCreate() {
        super.onCreate()
        // A null content leaves the field as the layout defines it, but an empty string still
        // replaces it.
        if (content != null) {
            viewBinding.etRemark.text = Editable.Factory.getInstance().newEditable(content)
        }
        viewBinding.tvCommit.setOnClickListener { updateRemark() }
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        mCommonRepo.userBehaviorV2(UserBehaviorEnum.点击编辑图标的用户数)
    }

    @SuppressLint("CheckResult")
    private fun updateRemark() {
        // The text is captured before the request, so editHandler receives exactly the value that
        // was sent.
        val s = viewBinding.etRemark.text.toString()
        mLoadingDialog.showDialog()
        userCenterRepo.accountCollectRemark(accountId, s)
            .subscribe({
                mCommonRepo.userBehaviorV2(UserBehaviorEnum.成功修改备注的用户数)
                mLoadingDialog.dismiss()
                // editHandler runs in the dismiss-finished callback, so the caller reacts only
                // after the popup is gone.
                dismissWith {
                    editHandler(s)
                }
            }, {
                mLoadingDialog.dismiss()
                // The remark dialog stays open here, so the user can retry or cancel.
                ToastUtils.showShort(it.message)
            })
    }

    fun showDialog() {
        XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false)
            .hasShadowBg(false).asCustom(this).show()
    }
}
