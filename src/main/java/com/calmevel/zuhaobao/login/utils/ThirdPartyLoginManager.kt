package com.calmevel.zuhaobao.login.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.CacheHelper
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.AppBus
import com.calmevel.zuhaobao.MainApplication
import com.calmevel.zuhaobao.common.crepo.CommonRepo
import com.google.gson.JsonObject
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * WeChat and QQ sign-in, and the device's register and update reports to the server.
 * The WeChat answer comes back with the state of the request: [STATE_LOGIN] is posted as a
 * WxLoginBus, [STATE_BIND] as a WxBindBus.
 */
object ThirdPartyLoginManager {
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    const val STATE_LOGIN = "wx_login"
    const val STATE_BIND = "wx_bind"

    private var wxApi: IWXAPI? = null
    private var tencent: Tencent? = null

    fun regToWx(context: Context): IWXAPI {
        val api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        wxApi = api
        return api
    }

    fun regToQQ(): Tencent {
        Tencent.setIsPermissionGranted(true)
        val api = tencent ?: Tencent.createInstance(QQ_APP_ID, MainApplication.mContext)
        tencent = api
        return api
    }

    fun sendWxLogin() = sendWxAuth(STATE_LOGIN)

    fun bindWx() = sendWxAuth(STATE_BIND)

    private fun sendWxAuth(state: String) {
        val api = wxApi ?: regToWx(MainApplication.mContext)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }

    fun sendQQLogin(activity: Activity, listener: IUiListener) {
        regToQQ().login(activity, "all", listener)
    }

    /**
     * Registers this device once the privacy agreement is accepted. A device without a login keeps
     * the login the server answers; registerSubject then tells MainActivity, which refreshes the
     * top data when requireRefresh is true.
     */
    @SuppressLint("CheckResult")
    fun sdkRegister(requireRefresh: Boolean) {
        CommonRepo().sdkRegister(
            System.currentTimeMillis().toString(), AppUtils.getAppVersionName(),
            AppUtils.getAppPackageName(), UserDao.deviceId, Build.VERSION.RELEASE, deviceBody()
        ).subscribe({
            val loginBean = it?.data
            if (loginBean != null && !UserDao.isLogin()) {
                UserDao.saveLoginBean(loginBean)
            }
            UserDao.hasRegister = true
            AppBus.registerSubject.onNext(requireRefresh)
        }, {
            AppBus.registerSubject.onNext(requireRefresh)
        })
    }

    /**
     * Reports the device (with the OAID once known) for the current login.
     */
    @SuppressLint("CheckResult")
    fun updateDevice() {
        CommonRepo().deviceUpdate(
            System.currentTimeMillis().toString(), AppUtils.getAppVersionName(),
            AppUtils.getAppPackageName(), UserDao.deviceId, Build.VERSION.RELEASE, deviceBody()
        ).subscribe({}, {})
    }

    private fun deviceBody(): RequestBody {
        val body = JsonObject()
        body.addProperty("oaid", MainApplication.mOAId ?: "")
        body.addProperty("androidId", CacheHelper.androidId)
        body.addProperty("brand", Build.BRAND)
        body.addProperty("model", Build.MODEL)
        body.addProperty("systemVersion", Build.VERSION.RELEASE)
        return body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
