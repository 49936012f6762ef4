package com.calmevel.zuhaobao.login.activity

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.LoginBean
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.common.event.LogoutEvent
import com.calmevel.zuhaobao.login.bean.AliTokenResultBean
import com.calmevel.zuhaobao.login.bean.LoginRequestBean
import com.calmevel.zuhaobao.user.repo.UserCenterRepo
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.greenrobot.eventbus.EventBus

/**
 * Login and logout. goLogin offers one-key login when the number-auth environment check passed,
 * else the phone login page. A one-key token is posted as LoginRequestBean type 1; MainActivity
 * claims it, exchanges it with the server and finishes the attempt with completeOneKeyLogin or
 * onOneKeyLoginFailed.
 */
object LoginManager {
    private const val CODE_ENV_OK = 600024
    private const val CODE_PAGE_OPENED = 600001
    private const val CODE_TOKEN = 600000
    private const val CODE_USER_CANCEL = 700000
    private const val CODE_OTHER_LOGIN = 700001

    private var authHelper: PhoneNumberAuthHelper? = null
    private var oneKeyAvailable = false
    private var attempt: OneKeyLoginAttempt? = null
    private var attemptToken: String? = null

    private val tokenListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String) {
            val bean = GsonUtils.fromJson(ret, AliTokenResultBean::class.java) ?: return
            when (bean.code) {
                CODE_ENV_OK -> oneKeyAvailable = true
                CODE_PAGE_OPENED -> if (attempt?.pageOpened() == true) authHelper?.hideLoginLoading()
                CODE_TOKEN -> {
                    val current = attempt ?: return
                    if (current.beginTokenRequest()) {
                        attemptToken = bean.token
                        EventBus.getDefault().post(LoginRequestBean(1, bean.token))
                    }
                }
            }
        }

        override fun onTokenFailed(ret: String) {
            val bean = GsonUtils.fromJson(ret, AliTokenResultBean::class.java)
            val current = attempt
            if (current == null) {
                // The environment check failed: logins go to the phone page.
                oneKeyAvailable = false
                return
            }
            if (bean?.code == CODE_USER_CANCEL) {
                if (current.finish()) closeAuthPage()
            } else {
                // Switching to another way, or any failure, leaves the choice to the phone page.
                if (bean?.code != CODE_OTHER_LOGIN) oneKeyAvailable = false
                onOneKeyLoginFailed(current)
            }
        }
    }

    fun initAuth(context: Context) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenListener).apply {
            setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
            checkEnvAvailable(2)
        }
    }

    fun goLogin() {
        val helper = authHelper
        if (helper != null && oneKeyAvailable && attempt?.finished != false) {
            attempt = OneKeyLoginAttempt()
            attemptToken = null
            helper.getLoginToken(ActivityUtils.getTopActivity() ?: return openPhoneLogin(), 5000)
        } else {
            openPhoneLogin()
        }
    }

    /**
     * The attempt whose token this is, once: a second claim, or a token of no open attempt,
     * gives null.
     */
    fun claimOneKeyLogin(token: String): OneKeyLoginAttempt? {
        val current = attempt ?: return null
        if (current.finished || token.isEmpty() || token != attemptToken) return null
        attemptToken = null
        return current
    }

    /** True only for the first ending of the attempt; the auth page is closed then. */
    fun completeOneKeyLogin(exchange: OneKeyLoginAttempt): Boolean {
        if (!exchange.finish()) return false
        closeAuthPage()
        if (attempt === exchange) attempt = null
        return true
    }

    fun onOneKeyLoginFailed(exchange: OneKeyLoginAttempt) {
        if (!exchange.finish()) return
        closeAuthPage()
        if (attempt === exchange) attempt = null
        ToastUtils.showShort("一键登录失败，请使用手机号登录")
        openPhoneLogin()
    }

    private fun closeAuthPage() {
        authHelper?.quitLoginPage()
        authHelper?.hideLoginLoading()
    }

    private fun openPhoneLogin() {
        ActivityUtils.startActivity(PhoneLoginActivity::class.java)
    }

    /**
     * Logs out on the server; on success the local login is replaced by what it answers and
     * onLogout runs.
     */
    @SuppressLint("CheckResult")
    fun logout(onLogout: () -> Unit) {
        UserCenterRepo().logout().subscribe({
            logoutLocal(it.data)
            onLogout()
        }, {})
    }

    fun logoutLocal(loginBean: LoginBean?) {
        UserDao.saveLoginBean(loginBean)
        EventBus.getDefault().post(LogoutEvent())
    }
}
