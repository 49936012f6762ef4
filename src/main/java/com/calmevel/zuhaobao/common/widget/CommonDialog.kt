/*
 * A centered confirm dialog whose title, body and button labels come from the caller. The cancel
 * button is shown only when a cancel label is given. Each button closes the dialog and then runs
 * its action. Back and outside taps are both disabled, so the user has to press a button.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.view.View
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogCommonViewBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class CommonDialog(
    context: Context,
    val title: String,
    val body: String,
    val confirm: String,
    val confirmAction: () -> Unit,
    val cancel: String? = null,
    val cancelAction: (() -> Unit)? = null
) :
    CenterPopupView(context) {
    private val viewBinding by lazy { DialogCommonViewBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_view
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvTitle.text = title
        viewBinding.tvBody.text = body
        viewBinding.tvCommit.text = confirm
        // A null cancel label hides the cancel button, so cancelAction can never fire in that
        // case.
        if (cancel != null) {
            viewBinding.tvCancel.text = cancel
            viewBinding.tvCancel.visibility = View.VISIBLE
        } else {
            viewBinding.tvCancel.visibility = View.GONE
        }
        viewBinding.tvCancel.setOnClickListener {
            // The dialog is dismissed before the action runs, so an action that opens another
            // dialog does not stack it on top of this one.
            dismiss()
            cancelAction?.invoke()
        }
        viewBinding.tvCommit.setOnClickListener {
            dismiss()
            confirmAction.invoke()
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false).asCustom(this).show()
    }
}
