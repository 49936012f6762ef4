/*
 * Shows a centred XPopup loading overlay with an optional message, and also acts as
 * PayInteractionDelegate.PayLoadingHandle so payment code can change that message. The message
 * view is visible only while its text is non-empty. show() goes through showDialog when the popup
 * has not yet been configured by XPopup.Builder.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.view.View
import com.calmevel.common.R
import com.calmevel.common.databinding.ViewLoadingWidgetBinding
import com.calmevel.pay.PayInteractionDelegate
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

/**
 * 悬浮加载中
 */
class LoadingPopDialog(context: Context,val str:String?=null) : CenterPopupView(context), PayInteractionDelegate.PayLoadingHandle {
    /**
     * Bound lazily to popupImplView on first access, which happens from onCreate onward.
     */
    val binding: ViewLoadingWidgetBinding by lazy {
        ViewLoadingWidgetBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.view_loading_widget

    fun isShowing() = isShow


    override fun onCreate() {
        super.onCreate()
        binding.loadingMsg.visibility = View.GONE
        // Re-applies the constructor text; setText keeps the view hidden when that text is null or
        // empty.
        setText(str)
    }

    fun setText(str: String?) {
        if (str.isNullOrEmpty()) {
            binding.loadingMsg.text = ""
            binding.loadingMsg.visibility = View.GONE
        } else {
            binding.loadingMsg.text = str
            binding.loadingMsg.visibility = View.VISIBLE
        }
    }


    fun showDialog():LoadingPopDialog {
        // Outside taps do not close the overlay, the back key does, and no shadow background is
        // drawn.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .hasShadowBg(false)
            .asCustom(this)
            .show()

        return this
    }

    override fun show(): BasePopupView {
        // A null popupInfo means the Builder has not configured this popup yet. showDialog runs
        // asCustom first, so its own inner show() finds popupInfo set and does not loop.
        if(popupInfo==null){
            return showDialog()
        }
        return super.show()
    }

    override fun updateMessage(msg: String?) {
        // Payment code updates the text through this, and an empty message hides the text view.
        setText(msg)
    }
}
