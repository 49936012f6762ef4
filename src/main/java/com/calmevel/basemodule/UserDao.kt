package com.calmevel.basemodule

import android.text.TextUtils

import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.q_2

import kotlinx.coroutines.flow.MutableStateFlow

object UserDao {


    private var mLoginBean: LoginBean? = null

    fun setAgreePrivacyAgreement(isAgree: Boolean) {
        c0_2.r("has_show_app_dialog", isAgree, true)
    }
    val isAgreePrivacyAgreement: Boolean
        get() = c0_2.a("has_show_app_dialog", false)


    var hasRegister:Boolean
        get() = c0_2.a("has_register", false)
        set(isRegister) {
            c0_2.p("has_register", isRegister)
        }


    val deviceId: String
        get() = c0_2.h("deviceId", "")

    fun saveLoginBean(loginBean: LoginBean?) {
        // Drop the cached bean so the next loginBean read parses the JSON saved below instead of
        // returning the previous user.
        mLoginBean = null
        // Listeners get an empty LoginBean rather than null when logging out.
        BaseAppBus.getUserDaoSubject().onNext(loginBean ?: LoginBean())
        if (loginBean == null) {
            c0_2.n("http://www.sina.com", "", true)
        } else {
            c0_2.n("http://www.sina.com", q_2.i(loginBean), true)
            // An empty deviceId leaves the previously saved one in place.
            if(!TextUtils.isEmpty(loginBean.deviceId)){
                c0_2.l("deviceId", loginBean.deviceId)
            }
        }
        loginBeanFlow.value = loginBean
    }


    val loginBean: LoginBean?
        get() {
            val json = c0_2.h("http://www.sina.com", "")
            // No saved JSON means no user, even if a bean is still cached.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            if (mLoginBean == null) {
                mLoginBean = q_2.d(json, LoginBean::class.java)
            }
            return mLoginBean
        }


    /**
     * Lazy, so its initial value is read from the saved JSON on first access.
     */
    val loginBeanFlow: MutableStateFlow<LoginBean?> by lazy { MutableStateFlow(loginBean) }

    fun isLogin(): Boolean {
        return loginBean?.isLogin() == true
    }

    fun    isVisitor(): Boolean {
        return loginBean?.isVisitor() == true
    }



    fun isNoIdentity(): Boolean {
        // With no bean at all, the user counts as having no identity.
        return loginBean?.isNoIdentity() ?: true
    }

    /**
     * 获取登录标识
     */
    val token: String
        get() = loginBean?.token ?: ""

    /**
     * 获取用户ID
     */
    val userId: String
        get() = loginBean?.userId ?: ""


    /**
     * 用户昵称
     */
    val nickName: String
        get() = loginBean?.nickName ?: ""

    val isBindPhone: Boolean
        get() = (loginBean?.let {
            it.`in` == 2
        }) ?: false

}
