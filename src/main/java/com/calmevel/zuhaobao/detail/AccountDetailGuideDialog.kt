/*
 * Full-screen guide overlay for the account detail screen. It pushes its floating view down by a
 * caller-given offset and, when the confirm button is tapped, stores a preference flag and closes.
 */
package com.calmevel.zuhaobao.detail

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogAccountLoginGuideBinding
import com.lxj.xpopup.impl.FullScreenPopupView

import com.lxj.xpopup.XPopup

class AccountDetailGuideDialog(context: Context, private val topHeight: Int) : FullScreenPopupView(context) {
    private val viewBinding by lazy  {
        DialogAccountLoginGuideBinding.bind(popupImplView)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_account_login_guide
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvConfirm.setOnClickListener {
            SPStaticUtils.put("AccountFloatGuideShow", true)
            dismiss()
        }
        // topHeight is applied as a top margin in pixels, so floatView sits that far below the top
        // of the overlay.
        val params = viewBinding.floatView.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = topHeight
        viewBinding.floatView.layoutParams = params
    }

    /**
     * Shows this view through XPopup with back press and outside touches disabled and no dimmed
     * background, leaving the confirm button as the way shown here to close it.
     */
    fun showDialog(){
       XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .asCustom(this).show()
    }

}
