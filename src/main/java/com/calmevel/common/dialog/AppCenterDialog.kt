/*
 * Shows a centered confirm dialog whose title, HTML description, button labels, dismissal rules
 * and callbacks all come from the constructor. onCreate binds the views and initData fills them. A
 * tap on either button dismisses the popup and then runs that button's callback. Because onDismiss
 * also invokes dismissCallback, a button tap triggers both the dismiss callback and the button's
 * own callback.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.calmevel.common.R
import app.util.HtmlTextHelper
import com.lxj.xpopup.core.CenterPopupView
import com.vallario.widget.button.AppButton
import com.lxj.xpopup.XPopup

class AppCenterDialog(
    context: Context,
    val title: String? = "",
    val desc: String? = "",
    val okBtnStr: String? = "确认",
    val cancelBtnStr: String? = "取消",
    val outTouchDismiss: Boolean = true,
    val outBackDismiss: Boolean = true,
    val descIsCenter: Boolean = true,
    val dismissCallback: (() -> Unit)? = null,
    val cancelBtnClick: (() -> Unit)? = null,
    val okBtnClick: (() -> Unit)? = null,
) : CenterPopupView(context), View.OnClickListener {
    private lateinit var titleText: TextView
    private lateinit var contentText: TextView
    private lateinit var cancelBtn: AppButton
    private lateinit var okBtn: AppButton

    private fun initData() {
        // A null or empty title falls back to the default prompt text.
        titleText.text = if (!TextUtils.isEmpty(title)) title else "温馨提示"
        // Left alignment applies only when descIsCenter is false.
        if (descIsCenter) {
            contentText.gravity = Gravity.CENTER
        } else {
            contentText.gravity = Gravity.LEFT
        }
        HtmlTextHelper.setHtmlText(desc ?: "", contentText)
        okBtn.setText(okBtnStr ?: "")
        cancelBtn.setText(cancelBtnStr ?: "")
        okBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        // A null or empty cancelBtnStr hides the cancel button, which leaves a single-button
        // dialog.
        if (!TextUtils.isEmpty(cancelBtnStr)) {
            cancelBtn.visibility = View.VISIBLE
        } else {
            cancelBtn.visibility = View.GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_center
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.okBtn -> {
                dismiss()
                okBtnClick?.invoke()
            }

            R.id.cancelBtn -> {
                dismiss()
                cancelBtnClick?.invoke()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        titleText = findViewById<TextView>(R.id.title)!!
        contentText = findViewById<TextView>(R.id.content)!!
        cancelBtn = findViewById<AppButton>(R.id.cancelBtn)!!
        okBtn = findViewById<AppButton>(R.id.okBtn)!!
        initData()
    }

    /**
     * Runs on every dismissal, whether it comes from a button, an outside touch or the back key,
     * where those are enabled.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissCallback?.invoke()
    }

    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnTouchOutside(outTouchDismiss)
            .dismissOnBackPressed(outBackDismiss)
            .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(this@AppCenterDialog)
            .show()
    }
}
