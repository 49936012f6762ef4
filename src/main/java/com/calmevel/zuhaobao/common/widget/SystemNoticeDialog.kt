/*
 * Shows a centered modal notice with a title, body text and up to two buttons, where each label
 * also sets visibility: an empty label hides its button, and two empty labels hide the whole
 * button row. Confirming closes the dialog and then opens commitRoute through RouterManage, while
 * cancelling only closes it. Callers build it and call showDialog, which turns off back-press,
 * outside-tap and drag dismissal.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import androidx.core.view.isVisible
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogSystemNoticeBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class SystemNoticeDialog(var mContext: Context, var title: String, var content: String, var commit: String, var cancel: String, var commitRoute: String) :
    CenterPopupView(mContext) {

    /**
     * Binds to popupImplView lazily, so it is first read in onCreate, after the popup has inflated
     * the layout named by getImplLayoutId.
     */
    private val viewBinding: DialogSystemNoticeBinding by lazy {
        DialogSystemNoticeBinding.bind(this.popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_system_notice
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.tvCommit.text = commit
        if (cancel.isEmpty()) {
            viewBinding.tvCancel.isVisible = false
        } else {
            viewBinding.tvCancel.isVisible = true
            viewBinding.tvCancel.text = cancel
        }
        if (commit.isEmpty()) {
            viewBinding.tvCommit.isVisible = false
        } else {
            viewBinding.tvCommit.isVisible = true
            viewBinding.tvCommit.text = commit
        }
        if (cancel.isEmpty() && commit.isEmpty()) {
            viewBinding.llOperation.isVisible = false
        } else {
            viewBinding.llOperation.isVisible = true
        }
        viewBinding.tvCommit.setOnClickListener {
            // The route runs in the dismiss callback, so navigation starts only once the dialog
            // has finished closing.
            dismissWith {
                RouterManage.executeRouter(mContext, commitRoute)
            }
        }
        viewBinding.tvCancel.setOnClickListener {
            this.dismiss()
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
