/*
 * Centered XPopup dialog that shows the registration coupon amount. showDialog wraps this instance
 * in a popup that neither back press nor outside taps can close. onCreate fills the amount, wires
 * both buttons and writes spFirstOpenApp as false, so creating the popup already stores that flag.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogNewUserCouponBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class NewUserCouponDialog(context: Context, var registerCouponFee: String) :
    CenterPopupView(context) {

    /**
     * Binds to popupImplView, which XPopup fills from getImplLayoutId, so this must not be read
     * before onCreate.
     */
    private val viewBinding: DialogNewUserCouponBinding by lazy {
        DialogNewUserCouponBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_coupon
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.tvValue.text = registerCouponFee
        viewBinding.flBtnContent.setOnClickListener {
            // Logged-in users close the dialog; others are sent to RouteTo.userWxLogin() while the
            // dialog stays open.
            if (UserDao.isLogin()) {
                dismiss()
            } else {
                RouteTo.userWxLogin()
            }
        }
        viewBinding.imgDismiss.setOnClickListener {
            dismiss()
        }
        SPStaticUtils.put("spFirstOpenApp", false)
    }

    fun showDialog() {
        XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
            .asCustom(this).show()
    }

}
