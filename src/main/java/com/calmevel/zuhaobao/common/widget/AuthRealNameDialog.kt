/*
 * A centred popup asks for real-name authentication. Cancel only dismisses it, while open routes
 * to RouteTo.userAuthName and then dismisses. showDialog lets an outside touch close it but not
 * back press or drag.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogAuthRealNameBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class AuthRealNameDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return         R.layout.dialog_auth_real_name
    }

    /**
     * Binding is lazy because popupImplView is ready only after the layout from getImplLayoutId is
     * inflated, before onCreate uses it.
     */
    private val viewBinding: DialogAuthRealNameBinding by lazy {
        DialogAuthRealNameBinding.bind(
            popupImplView
        )
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.tvOpen.setOnClickListener {
            RouteTo.userAuthName()
            dismiss()
        }

    }

    fun showDialog() {
        XPopup.Builder(context).run {
            dismissOnTouchOutside(true)
            dismissOnBackPressed(false)
            enableDrag(false)
            asCustom(this@AuthRealNameDialog).show()
        }
    }



}
