/*
 * Wraps the account endpoints of ApiService (phone, WeChat and QQ login, phone binding and
 * changing, third-party unbinding, logoff and code sending) as Observables for callers. Each
 * method gets ApiService from HttpManager, composes RxSchedulers.io2main() and, in every method
 * except getVoiceCodeConfig, lifts the stream through RxSchedulers.liftHandleResult so callers
 * receive a ResponseBean. The class keeps no state, so calls may come in any order; any
 * sequencing, such as requesting a code before submitting it, is left to callers.
 */
package com.calmevel.zuhaobao.home

import com.calmevel.basemodule.LoginBean
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.home.bean.VoiceCodeConfigBean

import io.reactivex.Observable

import retrofit2.Response

class AccountRepo {

    /**
     * 微信安全手机号登录
     */
    fun phoneWxLogin(
        phone: String,
        vCode: String,
        wxCode: String
    ): Observable<ResponseBean<LoginBean>> {
        // Passes true to liftHandleResult, as do phoneQQLogin, checkChangeOldVCode,
        // postIntegratedLogin and postPhoneLogin; wxLogin, qqLogin and sendVoiceVCode pass false,
        // and the rest use the default argument.
        return HttpManager.getApiService(ApiService::class.java)
            .phoneWechatLogin(phone, vCode, wxCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * QQ手机号登录
     */
    fun phoneQQLogin(
        phone: String,
        vCode: String,
        accessToken: String,
        openid: String
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .phoneQQLogin(phone, vCode, accessToken, openid)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    fun logoff(
        vCode: String
    ): Observable<ResponseBean<LoginBean>> {
        // Only the code is sent; which account is logged off is not passed by this method.
        return HttpManager.getApiService(ApiService::class.java)
            .logoff(vCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun bindPhone(
        phone: String,
        vCode: String
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .bindPhone(phone, vCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * Differs from bindPhone only in the endpoint called, bindNewPhone instead of bindPhone; both
     * take the same phone and code.
     */
    fun bindNewPhone(
        phone: String,
        vCode: String
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .bindNewPhone(phone, vCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun checkChangeOldVCode(
        vCode: String
    ): Observable<ResponseBean<Void>> {
        // The payload is Void, so subscribers can only learn whether the server accepted the old
        // phone's code.
        return HttpManager.getApiService(ApiService::class.java)
            .checkChangeOldVCode(vCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * QQ开放平台登录接口
     */
    fun qqLogin(
        openid: String,
        accessToken: String,
        type: Int
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .qqLogin(openid, accessToken, type)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
    }

    /**
     *@param type 0：登录获取验证码
     *            1：绑定获取验证码
     *            2：更换手机号时获取新手机验证码
     *            3：更换手机号时获取旧手机验证码
     *            其他：注销账户时获取验证码
     */
    fun sendLoginVCode(
        phone: String,
        type: Int
    ): Observable<ResponseBean<Void>> {
        // Chooses the endpoint from type: 0 login, 1 bind, 2 change-new, 3 change-old, and any
        // other value, for example 7 or -1, falls through to the logoff endpoint rather than
        // failing.
        val api: Observable<Response<ResponseBean<Void>>> = when (type) {
            0 -> {
                HttpManager.getApiService(ApiService::class.java).sendLoginVCode(phone)
            }

            1 -> {
                HttpManager.getApiService(ApiService::class.java).sendBindVCode(phone)
            }

            2 -> {
                HttpManager.getApiService(ApiService::class.java).sendChangeNewVCode(phone)
            }

            3 -> {
                HttpManager.getApiService(ApiService::class.java).sendChangeOldVCode(phone)
            }

            else -> {
                HttpManager.getApiService(ApiService::class.java).sendLogoffVCode(phone)
            }
        }
        // Every branch shares one scheduler and result-handling chain, using the default
        // liftHandleResult argument.
        return api.compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    fun sendVoiceVCode(
        phone: String, type: Int, captchaVerifyParam: String
    ): Observable<ResponseBean<Void>> {
        // Calls the same send endpoints with an extra argument 1 and the captcha parameter; here 4
        // selects logoff and any other unmatched value, such as 5, falls back to the login
        // endpoint.
        val api: Observable<Response<ResponseBean<Void>>> = when (type) {
            0 -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendLoginVCode(phone, 1, captchaVerifyParam)
            }

            1 -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendBindVCode(phone, 1, captchaVerifyParam)
            }

            2 -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendChangeOldVCode(phone, 1, captchaVerifyParam)
            }

            3 -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendChangeNewVCode(phone, 1, captchaVerifyParam)
            }

            4 -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendLogoffVCode(phone, 1, captchaVerifyParam)
            }

            else -> {
                HttpManager.getApiService(ApiService::class.java)
                    .sendLoginVCode(phone, 1, captchaVerifyParam)
            }
        }
        return api.compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
    }


    /**
     *解绑三方合集
     */
    fun unBind(type: Int): Observable<ResponseBean<LoginBean>> {
        // The type value is forwarded unchanged to unBind, so its meaning is set by that endpoint.
        return HttpManager.getApiService(ApiService::class.java)
            .unBind(type)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult())
    }

    /**
     * 微信登录
     */
    fun wxLogin(
        code: String,
        type: Int
    ): Observable<ResponseBean<LoginBean>> {
        return HttpManager.getApiService(ApiService::class.java)
            .wxLogin(code, type)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
    }

    fun getVoiceCodeConfig(type: Int): Observable<VoiceCodeConfigBean> {
        // Unlike the other methods this skips liftHandleResult and unwraps the Response itself,
        // returning the bare bean.
        return HttpManager.getApiService(ApiService::class.java).getVoiceCodeConfig(
            type
        ).compose(
            RxSchedulers.io2main()
        ).flatMap { response: Response<ResponseBean<VoiceCodeConfigBean?>?> ->
            val bean: VoiceCodeConfigBean? =
                if (response.body() != null && response.body()!!.isSuccess) response.body()!!.data else null
            // Emits the bean only when the HTTP call succeeded, the body is non-null, isSuccess is
            // true and data is non-null; for example, a 200 reply with isSuccess false completes
            // empty, so subscribers get onComplete without onNext and no error.
            if (response.isSuccessful && bean != null) {
                Observable.just(bean)
            } else Observable.empty()
        }
    }

    /**
     * 一键登陆
     */
    fun postIntegratedLogin(
        phoneToken: String,
        type: Int
    ): Observable<ResponseBean<LoginBean>> {
        // Forwards the phone token and type unchanged to postIntegratedLogin, passing true to
        // liftHandleResult like the other phone-based logins.
        return HttpManager.getApiService(ApiService::class.java)
            .postIntegratedLogin(phoneToken, type)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }

    /**
     * 手机号验证码登录
     */
    fun postPhoneLogin(
        phone: String,
        vCode: String
    ): Observable<ResponseBean<LoginBean>> {
        // Submits the phone number and the code from a type 0 sendLoginVCode request for a login
        // result.
        return HttpManager.getApiService(ApiService::class.java)
            .postPhoneLogin(phone, vCode)
            .compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(true))
    }
}
