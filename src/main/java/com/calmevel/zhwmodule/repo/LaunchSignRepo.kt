/*
 * Wraps the backend calls for game launch, sign-in and face checks as RxJava subscriptions, each
 * returning its Disposable so the caller can cancel it. Most methods follow one path: they get
 * ApiService2 from RetrofitManager, move work off the main thread and back with RxHelper.ioMain(),
 * unwrap the server envelope with RxHelper.responseTransformer(), then pass it.data to the
 * ResultCallback. get and post skip both RxHelper steps and deliver the raw body. startGameReport
 * uses HttpManager's shared service cache and gives no callback. The class holds no state of its
 * own, so calls need no order.
 */
package com.calmevel.zhwmodule.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.zhwmodule.bean.FaceCheckConfBean
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.scan.code.bean.LoginGameConfigBean
import com.calmevel.scan.code.bean.LoginGameStatusBean
import com.calmevel.scan.code.bean.NeedCheckFaceBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import app.network.ApiService2
import app.network.ResultCallback
import app.network.RetrofitManager
import app.network.RxHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LaunchSignRepo {
    fun faceCheck(orderId: String, listener: ResultCallback<in NeedCheckFaceBean>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .faceCheck(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // Unlike most siblings, data goes to the listener without a null check, so the
                // listener can receive null when the envelope carries no data.
                listener.onSuccessed(it.data)
            }, {
                listener.onFailed(it)
            })
    }

    fun floatWindowReCall(orderId: String, listener: ResultCallback<in String>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .reCall(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // If the response or its data is null, neither callback runs, so the caller gets
                // no result at all for that request.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                }
            }, {
                listener.onFailed(it)
            })
    }

    fun get(url: String, listener: ResultCallback<in String>): Disposable {
        // Unlike the typed calls, this skips compose(RxHelper.ioMain()) and lift(RxHelper.responseTransformer()) and sets its own
        // threads, so the subscriber reads it.body() rather than it.data.
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .get(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only stream errors reach the error consumer, so a non-2xx reply arrives here as
                // a success with a null body.
                listener.onSuccessed(it.body())
            }, {
                listener.onFailed(it)
            })
    }

    fun getFaceCheckConf(orderId: String, listener: ResultCallback<in FaceCheckConfBean>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .getFaceCheckConf(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // As in floatWindowReCall, a null response or null data ends the request with no
                // callback.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                }
            }, {
                listener.onFailed(it)
            })
    }

    fun getLaunchGameStatus(id: Long, listener: ResultCallback<in LoginGameStatusBean>): Disposable? {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .getAccountCallStatus(id)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // This checks isSucceed() as well as data, so a reply that passed
                // responseTransformer but is not marked as succeeded still becomes a failure. The
                // Throwable is built here, so the server's own message is not passed on.
                if (it.isSucceed() && it.data != null) {
                    listener.onSuccessed(it.data)
                } else {
                    listener.onFailed(Throwable(""))
                }


            }, {
                listener.onFailed(it)
            })
    }

    fun getScanLoginConf(orderId: String, listener: ResultCallback<in LoginGameConfigBean>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .getScanLoginConf(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // A null response or null data produces no callback.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                }
            }, {
                listener.onFailed(it)
            })
    }

    fun getSign(orderId: String, listener: ResultCallback<in String>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .selectGameStartParam(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // Unlike getSignNew, a missing payload is reported through onFailed instead of
                // being dropped.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                } else {
                    listener.onFailed(Throwable("it null || it.data null"))
                }


            }, {
                listener.onFailed(it)
            })

    }

    fun getSignNew(orderId: String, listener: ResultCallback<in String>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .selectGameStartParamNew(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // A null payload produces no callback here, while getSign reports it as a failure.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                }
            }, {
                // The toast runs on the main thread because ioMain() observes there, and it
                // appears before the listener hears of the error.
                ToastUtils.showShort(it.message)
                listener.onFailed(it)

            })
    }

    /**
     * Parsing happens when post is called, before any subscription, so malformed JSON or a
     * non-object root throws to the caller instead of reaching listener.onFailed.
     */
    fun post(url: String, jsonString : String, listener: ResultCallback<in String>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .postJsonUrl(url, JsonParser.parseString(jsonString).getAsJsonObject())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // As in get, the listener receives the raw body, which is null for a non-2xx
                // reply.
                listener.onSuccessed(it.body())
            }, {
                listener.onFailed(it)
            })
    }

    fun queryGameLaunchModel(id: Long, listener: ResultCallback<in GameLaunchModelBean>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .getLogType(id)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // Same rule as getLaunchGameStatus: both isSucceed() and non-null data are needed
                // for success.
                if (it.isSucceed() && it.data != null) {
                    listener.onSuccessed(it.data)
                } else {
                    listener.onFailed(Throwable(""))
                }


            }, {
                listener.onFailed(it)
            })
    }

    fun queryLoginData(orderId: String, listener: ResultCallback<in PassInfoBean>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .queryLoginData(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // A null payload is dropped silently; errors show a toast first, as in getSignNew.
                if (it != null && it.data != null) {
                    listener.onSuccessed(it.data)
                }
            }, {
                ToastUtils.showShort(it.message)
                listener.onFailed(it)

            })
    }

    /**
     * The parameters are taken as (orderId, type, link) but passed to refreshQrLogLink as
     * (orderId, link, type).
     */
    fun refeshQRLogLink(
        orderId: String,
        type: Int,
        link: String,
        listener: ResultCallback<in String>
    ): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .refreshQrLogLink(orderId, link, type)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // Any payload is ignored; success is signalled only by onSuccessed(null), so
                // listeners must accept a null value.
                if (it.isSucceed()) {
                    listener.onSuccessed(null)
                } else {
                    listener.onFailed(Throwable(""))
                }
            }, {
                listener.onFailed(it)
            })
    }

    fun refreshOrderFaceInfo(id: Long, listener: ResultCallback<in String>): Disposable {
        return RetrofitManager.getInstance().createService(ApiService2::class.java)
            .refreshOrderFaceInfo(id)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                // As in refeshQRLogLink, success carries null and a failed status becomes a
                // Throwable built here.
                if (it.isSucceed()) {
                    listener.onSuccessed(null)
                } else {
                    listener.onFailed(Throwable(""))
                }
            }, {
                listener.onFailed(it)
            })
    }

    /**
     * orderId may be null and is passed unchanged to ApiService2.startGameReport(). The only result
     * the caller gets is the value subscribe returns.
     */
    fun startGameReport(orderId: String?): Disposable {
        // reuse the cached service, or create it and cache it
        val cached = HttpManager.cacheMap[ApiService2::class.java]
        // The cast assumes whatever is stored under ApiService2::class.java is an ApiService2;
        // another type there would throw ClassCastException.
        val service = if (cached != null) {
            cached as ApiService2
        } else {
            // also() stores the new service in HttpManager.cacheMap, which other calls then reuse;
            // this path does not go through RetrofitManager.
            HttpManager.sRetrofit.create(ApiService2::class.java).also {
                HttpManager.cacheMap[ApiService2::class.java] = it
            }
        }
        // Both consumers are given, even though they are empty, because an RxJava subscribe with
        // no error consumer routes errors to the global handler as OnErrorNotImplementedException.
        return service
            .startGameReport(orderId)
            .compose(RxHelper.ioMain())
            .lift(RxHelper.responseTransformer())
            .subscribe({
                //上报 不处理

            }, {
                //错误 不处理
            })
    }
}
