package com.calmevel.basemodule

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils

import kotlinx.coroutines.flow.MutableStateFlow

object UserDao {


    private var mLoginBean: LoginBean? = null

    fun setAgreePrivacyAgreement(isAgree: Boolean) {
        SPStaticUtils.put("has_show_app_dialog", isAgree, true)
    }
    val isAgreePrivacyAgreement: Boolean
        get() = SPStaticUtils.getBoolean("has_show_app_dialog", false)


    var hasRegister:Boolean
        get() = SPStaticUtils.getBoolean("has_register", false)
        set(isRegister) {
            SPStaticUtils.put("has_register", isRegister)
        }


    val deviceId: String
        get() = SPStaticUtils.getString("deviceId", "")

    // Synchronized with the loginBean read: a read on another thread (a request's token) could otherwise parse the
    // JSON replaced here and cache that previous bean after it was dropped.
    @Synchronized
    fun saveLoginBean(loginBean: LoginBean?) {
        // Drop the cached bean so the next loginBean read parses the JSON saved below instead of
        // returning the previous user.
        mLoginBean = null
        if (loginBean == null) {
            SPStaticUtils.put("http://www.sina.com", "", true)
        } else {
            SPStaticUtils.put("http://www.sina.com", GsonUtils.toJson(loginBean), true)
            // An empty deviceId leaves the previously saved one in place.
            if(!TextUtils.isEmpty(loginBean.deviceId)){
                SPStaticUtils.put("deviceId", loginBean.deviceId)
            }
        }
        // Listeners get an empty LoginBean rather than null when logging out. They run once the JSON
        // is saved: one that reads loginBean must not cache the previous user.
        BaseAppBus.userDaoSubject.onNext(loginBean ?: LoginBean())
        loginBeanFlow.value = loginBean
    }


    val loginBean: LoginBean?
        @Synchronized get() {
            val json = SPStaticUtils.getString("http://www.sina.com", "")
            // No saved JSON means no user, even if a bean is still cached.
            if (TextUtils.isEmpty(json)) {
                return null
            }
            if (mLoginBean == null) {
                mLoginBean = GsonUtils.fromJson(json, LoginBean::class.java)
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
