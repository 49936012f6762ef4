/*
 * Shows a bottom-sheet prompt from the dialog_app_icon layout, with a network-loaded icon, a
 * title, a description and up to two AppButtons. All setup happens in onCreate: it binds the
 * views, fills the text, picks a colour scheme from styleModel and wires the clicks. showDialog
 * passes this instance to an XPopup builder with the dismiss options from the constructor. The
 * shared companion flag is set in show and cleared in dismiss, so other code can check whether one
 * of these dialogs is open. Button callbacks are handed to dismissWith, so they run as part of the
 * dismissal rather than right away.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.dp
import com.vallario.expand.getResColor
import com.calmevel.zhwmodule.extension.toHtml
import com.vallario.widget.button.AppButton
import com.vallario.widget.image.NetworkImageView
import com.lxj.xpopup.XPopup

class AppIconDialog(
    context: Context,
    val title: String? = "",
    val desc: String? = "",
    val icon: String? = "",
    val okBtnStr: String? = "确认",
    val cancelBtnStr: String? = "取消",
    val outTouchDismiss: Boolean = true,
    val outBackDismiss: Boolean = true,
    val descIsCenter: Boolean = true,
    val styleModel: String = "1",
    val cancelBtnClick: (() -> Unit)? = null,
    val okBtnClick: (() -> Unit)? = null,
) : BottomPopupView(context), View.OnClickListener {
    /**
     * The view references are nullable and every later use goes through ?., so an id missing from
     * the layout silently skips that step instead of crashing.
     */
    private var iconImageView: NetworkImageView? = null
    private var titleView: TextView? = null

    private var descView: TextView? = null

    private var cancelBtn: AppButton? = null

    private var okBtn: AppButton? = null


    /**
     * This flag is shared by all instances, not kept per dialog. If two of these dialogs are open
     * and one is dismissed, the flag reads false while the other is still showing.
     */
    companion object {
        // True while an instance of this dialog is showing
        var dialogIsShow = false
    }

    override fun dismiss() {
        super.dismiss()
        dialogIsShow = false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_icon
    }

    /**
     * Each branch passes its callback to dismissWith instead of calling it directly. A null
     * callback still dismisses the dialog.
     */
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.okBtn -> {
                dismissWith {
                    okBtnClick?.let {
                        okBtnClick.invoke()
                    }
                }


            }
            R.id.cancelBtn -> {

                // This is an exact string match on the cancel label. Only a dialog created with
                // that label shows the toast, and it does so before dismissing.
                if (cancelBtnStr == "立即退款") {
                    ToastUtils.showShort("已提交退款，请稍等查看退款结果")
                }
                dismissWith {
                    cancelBtnClick?.let {
                        cancelBtnClick.invoke()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()


        iconImageView = findViewById(R.id.iconImageView)
        titleView = findViewById(R.id.titleView)
        descView = findViewById(R.id.descView)
        cancelBtn = findViewById(R.id.cancelBtn)
        okBtn = findViewById(R.id.okBtn)


        // A null or empty title falls back to the default heading text instead of hiding the title
        // view.
        titleView?.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        if (descIsCenter) {
            descView?.gravity = Gravity.CENTER
        } else {
            descView?.gravity = Gravity.START
        }
        descView?.text = (desc ?: "").toHtml()
        okBtn?.text = okBtnStr ?: ""
        cancelBtn?.text = cancelBtnStr ?: ""
        okBtn?.setOnClickListener(this)
        cancelBtn?.setOnClickListener(this)

        // A null or empty cancelBtnStr hides the cancel button, which leaves a single-button
        // dialog.
        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancelBtn?.visibility = View.VISIBLE
        } else {
            cancelBtn?.visibility = View.GONE
        }

        iconImageView?.load(icon)
        // Only "1" and "2" recolour the buttons, and any other value keeps the layout's own
        // colours. Style "1" sets the cancel border width to 0, while "2" gives it a 1dp border in
        // the accent colour.
        if (styleModel == "1") {
            okBtn?.setViewBackgroundColor(context.getResColor(R.color.main_color))
            okBtn?.setTextColor(context.getResColor(R.color.main_text_color))
            cancelBtn?.setTextColor(context.getResColor(R.color.main_cancel_text_color))
            cancelBtn?.setViewBackgroundColor(context.getResColor(R.color.color_F5F5F5))
            cancelBtn?.setBorderColor(context.getResColor(R.color.color_F5F5F5))
            cancelBtn?.setBorderWidth(0f)
        } else if (styleModel == "2") {
            okBtn?.setViewBackgroundColor(context.getResColor(R.color.c_FF8A00))
            okBtn?.setTextColor(context.getResColor(R.color.white))
            cancelBtn?.setTextColor(context.getResColor(R.color.c_FF8A00))
            cancelBtn?.setViewBackgroundColor(context.getResColor(R.color.white))
            cancelBtn?.setBorderWidth(1f.dp)
            cancelBtn?.setBorderColor(context.getResColor(R.color.c_FF8A00))
        }

    }


    /**
     * Returns this so a caller can keep a reference for later checks or dismissal. Drag and the
     * shadow background are turned off here regardless of the constructor arguments.
     */
    fun showDialog(): AppIconDialog {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(outTouchDismiss)
            .dismissOnBackPressed(outBackDismiss)
            .enableDrag(false)
            .hasShadowBg(false)
            .asCustom(this)
            .show()

        return this
    }

    /**
     * The flag is set before delegating to the superclass, so it already reads true while the
     * popup is still being shown.
     */
    override fun show(): BasePopupView {
        dialogIsShow = true
        return super.show()
    }
}
