/*
 * A bottom popup asks the user to accept the user agreement and privacy policy before going on.
 * Its text holds two tappable links that open web pages. Dismiss just closes it, while confirm
 * closes it and then runs the callback. showDialog shows it only when ClickDebouncer.isFastClick
 * returns false.
 */
package com.calmevel.zuhaobao.login.widget

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ClickDebouncer
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.DialogLoginAgreementGuideBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class LoginAgreementGuideDialog(context: Context, var callback: () -> Unit) :
    BottomPopupView(context) {

    private val viewBinding by lazy { DialogLoginAgreementGuideBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.dialog_login_agreement_guide

    override fun onCreate() {
        super.onCreate()
        // Without LinkMovementMethod, taps on the ClickableSpan ranges never reach onClick.
        viewBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvDesc.text = SpannableBuilders.create("进入下一步前，请阅读并同意示例平台的")
            .append("用户协议")
            .foregroundColor(ColorResolver.resolveColor(context, R.color.color_389ED6))
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.AGREEMENT_URL)
                }

                // Left empty so the default link underline and link color are not applied, and
                // only the foreground color set above shows.
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append("、")
            .append("隐私政策")
            .foregroundColor(ColorResolver.resolveColor(context, R.color.color_389ED6))
            .clickable(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb(H5Address.PRIVACY_URL)
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append("。")
            .build()
        viewBinding.tvDismiss.setOnClickListener { dismiss() }
        viewBinding.tvCommit.setOnClickListener {
            // The callback runs only after the dismissal finishes.
            dismissWith { callback() }
        }
    }

    fun showDialog() {
        if (!ClickDebouncer.isFastClick()) {
            // The instance is kept on dismiss so it can be shown again, and outside touches and
            // back presses are ignored, so only the two buttons close it.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show()
        }
    }


}
