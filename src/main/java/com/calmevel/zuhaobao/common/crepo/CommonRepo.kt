/*
 * Wraps backend calls behind one ApiService instance, kept in HttpManager.cacheMap and created on
 * first use. Each method runs its request through RxSchedulers.io2main(), and most also pass it
 * through liftHandleResult. Some methods subscribe at once and act on success, such as posting an
 * EventBus event, logging or opening a notice screen. Others return the Observable, so nothing is
 * sent until the caller subscribes.
 */
package com.calmevel.zuhaobao.common.crepo

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SysConfigBean
import com.calmevel.basemodule.UserDao
import com.calmevel.httpmodule.HttpManager
import com.calmevel.httpmodule.ResponseBean
import com.calmevel.httpmodule.RxSchedulers
import com.calmevel.zuhaobao.common.api.ApiService
import com.calmevel.zuhaobao.common.cbean.UserBehaviorEnum
import com.calmevel.zuhaobao.detail.bean.ShareInfoBean
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.calmevel.zuhaobao.common.event.RefreshActivityBean
import io.reactivex.Observable
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class CommonRepo {
    companion object {
        /** The crash notice file; the system property of that name points it elsewhere (a local server). */
        const val CRASH_NOTICE_URL_PROPERTY = "zuhaobao.crashNoticeUrl"
        const val CRASH_NOTICE_URL = "https://app.crash-notice.example/crash.json"
    }

    /**
     * The value string, not the constant name, is what userBehaviorV3 sends as bhvType.
     */
    enum class BehaviorType(val value: String){
        分享("share"),
        显示退款弹窗("show"),
        租用其他账号("rentOther"),
        申请退款("likeRefund")
    }

    // Returns the cached ApiService, creating it with Retrofit and caching it on first use
    private fun apiService(): ApiService {
        // The cache is keyed by the interface class, so every later call returns the same Retrofit
        // proxy.
        val cached = HttpManager.cacheMap[ApiService::class.java]
        if (cached != null) return cached as ApiService
        val service = HttpManager.sRetrofit.create(ApiService::class.java)
        HttpManager.cacheMap[ApiService::class.java] = service
        return service
    }

    @SuppressLint("CheckResult")
    fun finishShare() {
        // The lambda only handles success, so RefreshActivityBean is posted only after the share
        // request succeeds and listeners can reload.
        apiService().finishShare().compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(false)).subscribe {
            EventBus.getDefault().post(RefreshActivityBean())
        }
    }

    fun orchardRemind() {
        apiService().orchardRemind().compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult()).subscribe()
    }

    /**
     * Uploads the stored recommendation traces in one batch (TraceManager); no toast on failure.
     */
    fun recommendBehaviorBatch(data: JsonArray) {
        apiService().recommendBehaviorBatch(data).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(false)).subscribe()
    }

    @SuppressLint("CheckResult")
    fun userBehaviorV2(vararg bhvType: UserBehaviorEnum) {
        // Codes are joined with commas, so two values whose codes are 3 and 7 send "3,7". An empty
        // call sends an empty string.
        apiService().userBehaviorV2(bhvType.joinToString(",") { it.code.toString() }).compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult(false))
            .subscribe {
                Log.d("UserBehaviorEnum", bhvType.map { it.name }.toString())
            }
    }

    /**
     * Builds a cold Observable, so no request is sent until the caller subscribes.
     */
    fun sdkRegister(
        time: String,
        sdkVersion: String,
        packageName: String,
        deviceId: String,
        systemVersion: String,
        requestBody: RequestBody
    ) = apiService().sdkRegister(time, sdkVersion, packageName, deviceId, systemVersion, requestBody)
        .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())


    fun deviceUpdate(
        time: String,
        sdkVersion: String,
        packageName: String,
        deviceId: String,
        systemVersion: String,
        requestBody: RequestBody
    ) = apiService().deviceUpdate(time, sdkVersion, packageName, deviceId, systemVersion, requestBody)
        .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult())

    @SuppressLint("CheckResult")
    fun userBehaviorV3(itemType: String, itemId: String, bhvType: BehaviorType) {
        val params = JsonObject()
        params.addProperty("itemType", itemType)
        params.addProperty("itemId", itemId)
        params.addProperty("bhvType", bhvType.value)
        // The timestamp is taken when the params are built, in epoch milliseconds, not when the
        // request goes out.
        params.addProperty("userBehavior", System.currentTimeMillis())
        params.addProperty("deviceModel", Build.BRAND)
        // Sends the enum constant's name as the network type string.
        params.addProperty("netType", NetworkUtils.getNetworkType().name)
        params.addProperty("userId", UserDao.userId) //用户id

        apiService().userBehavior(params).compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(false)).subscribe {
            Log.d("UserBehaviorItemId", itemId)
        }
    }

    /**
     * Unlike the fire-and-forget calls, this one passes true to liftHandleResult and leaves
     * subscribing to the caller.
     */
    fun getAccountShareInfo(accountId: String): Observable<ResponseBean<ShareInfoBean>> =
        apiService().accountDetailShare(accountId)
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))

    fun getSysConfig(): Observable<ResponseBean<SysConfigBean>> =
        apiService().getSysConfig()
            .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult(true))

    @SuppressLint("CheckResult")
    fun getCrashNotice(context: Context) {
        // The popup response is ignored. The crash notice below is fetched separately, and neither
        // request waits for the other.
        apiService().getIndexPopup().compose(RxSchedulers.io2main())
            .lift(RxSchedulers.liftHandleResult()).subscribe()
        // Uses the system property if set, else CRASH_NOTICE_URL, then adds ?t=<current millis> so
        // each request has a distinct URL, for example crash.json?t=123. This request skips
        // liftHandleResult, so the lambda gets the parsed body directly.
        apiService().getCrashJson("${System.getProperty(CRASH_NOTICE_URL_PROPERTY) ?: CRASH_NOTICE_URL}?t=${System.currentTimeMillis()}").compose(RxSchedulers.io2main())
            .subscribe {
                // Only open == 1 opens the notice. Every null text field is replaced with ""
                // before routing.
                if (it?.open == 1) RouteTo.actionCommonNotice(context, it.title ?: "", it.content ?: "", it.commit ?: "", it.cancel ?: "", it.route
                    ?: "")
            }

    }

    /**
     * With an expression body, the function returns the Disposable from subscribe. The empty
     * lambda ignores the result.
     */
    fun saveApkUpdateInfo() = apiService().saveApkUpdateInfo()
        .compose(RxSchedulers.io2main()).lift(RxSchedulers.liftHandleResult()).subscribe {

        }

}
