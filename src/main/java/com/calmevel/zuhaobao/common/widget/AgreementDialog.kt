/*
 * A bottom popup asks the user to accept the user agreement and privacy policy before using the
 * app. Its text is built as a spannable with two coloured links, each opening a web page through
 * RouteTo. Cancel dismisses the popup and then finishes all activities. Agree dismisses it and
 * then runs agreeIt. showDialog turns off dismissal by outside touch, back press and drag, so only
 * the two buttons can close it.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.DialogAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

/**
 * agreeIt runs only after the popup has finished dismissing on the commit button.
 */
class AgreementDialog(context: Context, var agreeIt: () -> Unit) : BottomPopupView(context) {

    /**
     * Binding is lazy because popupImplView exists only after the popup inflates getImplLayoutId;
     * its first use is in initView from onCreate.
     */
    private val viewBinding: DialogAgreementBinding by lazy {
        DialogAgreementBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_agreement

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun showDialog() {
        XPopup.Builder(context).run {
            dismissOnTouchOutside(false)
            dismissOnBackPressed(false)
            enableDrag(false)
            hasShadowBg(false)
            asCustom(this@AgreementDialog).show()
        }
    }

    private fun initView() {
        // LinkMovementMethod is needed for the ClickableSpan onClick handlers to receive taps.
        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvContent.text = SystemConfigUtils.sysConfigBean?.userPrivacyAgreement ?: ""
        viewBinding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvContent.text = SpannableBuilders.create("欢迎使用租号宝 APP ，我们非常重视您的个人信息和隐私保护。为了更好的保障您的权益，使用前请您认真阅读租号宝")
            .append("《用户协议》").foregroundColor(ColorResolver.getColor(R.color.color_FF2C55)).clickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb((H5Address.AGREEMENT_URL))
                }

                // The empty override skips the default link colour and underline, so the text
                // keeps the colour set by foregroundColor.
                override fun updateDrawState(ds: TextPaint) {}
            }).append("与").append("《隐私政策》").foregroundColor(ColorResolver.getColor(R.color.color_FF2C55)).clickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    RouteTo.baseAppWeb((H5Address.PRIVACY_URL))
                }

                override fun updateDrawState(ds: TextPaint) {}
            }).append("的全部内容，以便我们更好的为您提供服务。如您同意，请点击“同意并继续”开始使用" + AppUtils.getAppName() + "产品。").build()

        viewBinding.tvCancel.setOnClickListener {
            // Declining closes every activity once the dismiss finishes, so the app cannot be used
            // without agreeing.
            dismissWith { ActivityUtils.finishAllActivities() }
        }
        viewBinding.tvCommit.setOnClickListener {
            dismissWith { agreeIt.invoke() }
        }
    }
}
