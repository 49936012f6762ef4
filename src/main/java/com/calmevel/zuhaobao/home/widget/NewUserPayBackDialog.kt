/*
 * Centered XPopup dialog for a new-user pay-back offer with close and go buttons. The buttons are
 * bound in onCreate, which also writes spFirstOpenApp as false. As a result, showing this dialog
 * or the coupon dialog sets the same flag.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import com.blankj.utilcode.util.SPStaticUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogNewUserPayBackBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class NewUserPayBackDialog(context: Context) : CenterPopupView(context) {

    private val viewBinding: DialogNewUserPayBackBinding by lazy {
        // popupImplView exists only after XPopup inflates getImplLayoutId, so first access must
        // happen in onCreate or later.
        DialogNewUserPayBackBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_pay_back
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.imgClose.setOnClickListener {
            dismiss()
        }
        viewBinding.imgGoActivity.setOnClickListener {
            // Without a login the dialog stays open behind the login route, so the user can act
            // again after returning.
            if (UserDao.isLogin()) {
                dismiss()
            } else {
                RouteTo.userWxLogin()
            }
        }
        SPStaticUtils.put("spFirstOpenApp", false)
    }

    fun showDialog() {
        // Unlike the coupon dialog, back press closes this one, while outside taps and dragging do
        // not.
        XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(this).show()
    }

}
