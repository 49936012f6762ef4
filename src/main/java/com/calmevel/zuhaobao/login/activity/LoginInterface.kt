/*
 * Implements the ILoginService contract at an ARouter path, passing WeChat binding to
 * ThirdPartyLoginManager and login to LoginManager. init does nothing.
 */
package com.calmevel.zuhaobao.login.activity

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.ILoginService
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager

@Route(path = "/user/wx/login")
class LoginInterface : ILoginService {
    override fun init(context: Context?) {

    }

    override fun bindWeChat() {
        // Any exception from binding is caught here, printed and shown as a short toast, so it
        // never reaches the caller.
        try {
            ThirdPartyLoginManager.bindWx()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("绑定失败，请稍后重试")
        }
    }

    override fun goLogin() {
      LoginManager.goLogin()
    }


}
