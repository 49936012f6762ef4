/*
 * Shows a centered popup with two buttons and caller-supplied title, content and cancel text, and
 * reports the user's choice through onClick. The caller calls showDialog. The popup library then
 * inflates the layout and calls onCreate, which fills the views and wires both buttons.
 */
package com.calmevel.zuhaobao.user.dialog

import android.content.Context
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogAccountCommonBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class AccountSecurityDialog(
    context: Context,
    val title: String,
    val content: String,
    val cancel: String,
    val onClick: (Boolean) -> Unit
) :
    CenterPopupView(context) {
    /**
     * The binding is created lazily because popupImplView exists only after the layout has been
     * inflated.
     */
    private val viewBinding by lazy {
        DialogAccountCommonBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_account_common

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
        viewBinding.tvCancel.text = cancel
        viewBinding.tvConfirm.text = "确认"
        viewBinding.tvCancel.setOnClickListener {
            // The callback runs only after dismissal finishes. Closing by an outside touch or the
            // back key runs neither callback, so onClick is never called.
            dismissWith {
                onClick.invoke(false)
            }
        }
        viewBinding.tvConfirm.setOnClickListener {
            dismissWith {
                onClick.invoke(true)
            }
        }
    }

    fun showDialog() {
        XPopup.Builder(context).dismissOnTouchOutside(true).dismissOnBackPressed(true)
            .hasShadowBg(false).asCustom(this).show()
    }

}
