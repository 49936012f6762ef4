/*
 * Starts a QQ login from an Activity through ThirdPartyLoginManager and forwards a completed
 * login's result to EventBus subscribers as a QQLoginBus.
 */
package com.calmevel.zuhaobao.extension

import android.app.Activity
import com.calmevel.zuhaobao.login.bean.QQLoginBus
import com.calmevel.zuhaobao.login.utils.ThirdPartyLoginManager
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus

/**
 * 拉起QQ应用
 */
fun Activity.doLoginQQ() {
    val mIUListener by lazy {
        object : IUiListener {
            override fun onComplete(str: Any) {
                // The response object is posted only as its string form, so subscribers must parse
                // it themselves; cancel, error and warning post nothing.
                EventBus.getDefault().post(QQLoginBus(str.toString()))
            }

            override fun onCancel() {
            }

            override fun onError(e: UiError?) {
            }

            override fun onWarning(p0: Int) {
            }
        }
    }
    ThirdPartyLoginManager.sendQQLogin(this, mIUListener)
}
