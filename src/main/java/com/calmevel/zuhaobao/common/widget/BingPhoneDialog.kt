/*
 * A centered prompt offering to bind a phone number. Cancel just closes it. Open closes it and
 * then routes to the phone binding screen. showDialog closes it on back but not on a tap outside,
 * and dragging is off.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogAuthBindPhoneBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class BingPhoneDialog(context: Context) : CenterPopupView(context) {
    private val viewBinding by lazy { DialogAuthBindPhoneBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auth_bind_phone
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.tvOpen.setOnClickListener {
            // dismissWith runs the route only after the popup has finished closing, so the new
            // screen does not open under the fading popup.
            dismissWith {
                RouteTo.userBindPhone()
            }
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this).show()
    }
}
