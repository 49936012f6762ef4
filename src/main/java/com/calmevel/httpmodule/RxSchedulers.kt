/*
 * Supplies RxJava helpers for Retrofit calls. io2main runs the upstream on the IO scheduler and
 * delivers results on the Android main thread. liftHandleResult is an operator, applied with lift,
 * that unwraps a Response into its body and turns server business codes into ApiException errors,
 * toasts and navigation. Inside the operator, onSubscribe must run before anything else because
 * fail() disposes the stored upstream. A done flag lets the first terminal event win, so any later
 * onNext, onComplete or onError is dropped.
 */
package com.calmevel.httpmodule

import android.util.Log
import android.util.MalformedJsonException

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.router.RouterManage

import io.reactivex.ObservableOperator
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.greenrobot.eventbus.EventBus

import retrofit2.Response

/**
 * Codes here are matched against ResponseBean.code; the ones declared var can be reassigned at
 * runtime, and liftHandleResult reads their current values.
 */
object RxSchedulers {
    const val TAG = "APIERROR"
    const val SUCCESS_CODE = 0
    /**
     * A body carrying this code has its desc handed to RouterManage.executeRouter as the route to
     * open.
     */
    const val ROUTE_CODE = 1000001
    const val UN_LOGIN_CODE = 40002  //未登陆,需要去登陆
    const val RE_LOGIN_CODE = 30003  //登陆失效，重新登陆
    var USER_LOGIN_OUT_CODE = 30004
    /**
     * Matched against the code inside the body, not the HTTP status; non-2xx HTTP responses are
     * caught earlier by the isSuccessful check.
     */
    const val NOT_FOUND_HOST = 404
    var USER_NO_BALANCE = 100004 //用户余额不足
    var USER_NO_BALANCE_V2 = 100012 //用户余额不足V2
    var USER_NEED_REAL_NAME = 40007 //去实名认证
    var USER_SHOULD_PUNISH = 100021 //用户需要处罚

    /**
     * Apply with compose(); callers must not add their own subscribeOn afterwards if they rely on
     * the IO thread for the request.
     */
    fun <T> io2main(): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // Upstream subscribes on Schedulers.io(); everything after observeOn,
            // including the subscriber's callbacks, runs on AndroidSchedulers.mainThread().
            it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 解包 Response，并按业务错误码统一处理
     */
    fun <T> liftHandleResult(isErrorToast :Boolean?= true): ObservableOperator<T, Response<T>>? {
        // Maps the downstream observer to an observer of Response<T>; isErrorToast only affects
        // the generic fallback branch, and null or false suppresses that toast.
        return ObservableOperator { observer ->
            return@ObservableOperator object : Observer<Response<T>> {
                // Set in onSubscribe; calling fail() before onSubscribe would throw because this
                // lateinit is still uninitialized.
                private lateinit var upstream: Disposable
                private var done = false

                // Sets done first so the cancelled upstream cannot deliver further events, then
                // disposes it and emits the error once.
                private fun fail(e: Throwable) {
                    done = true
                    upstream.dispose()
                    observer.onError(e)
                }

                override fun onComplete() {
                    if (done) return
                    done = true
                    observer.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    upstream = d
                    // Passing the upstream disposable through means a downstream dispose cancels
                    // the underlying request.
                    observer.onSubscribe(d)
                }

                override fun onNext(t: Response<T>) {
                    if (done) return
                    // A non-2xx HTTP status becomes ApiException(-1) and a toast.
                    if (!t.isSuccessful) {
                        fail(ApiException(-1, "\u7f51\u7edc\u4e0d\u7ed9\u529b \u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e"))
                        ToastUtils.showShort("\u7f51\u7edc\u4e0d\u7ed9\u529b \u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
                        return
                    }
                    // A 2xx response with no body becomes ApiException(-3).
                    if (t.body() == null) {
                        fail(ApiException(-3, "\u65e0\u54cd\u5e94\u6570\u636e \u8bf7\u7a0d\u540e\u5728\u8bd5"))
                        ToastUtils.showShort("\u65e0\u54cd\u5e94\u6570\u636e \u8bf7\u7a0d\u540e\u5728\u8bd5")
                        return
                    }
                    // Only ResponseBean bodies have their code inspected; any other body type is
                    // forwarded unchanged.
                    if (t.body() is ResponseBean<*>) {
                        val response: ResponseBean<*> = t.body() as ResponseBean<*>
                        // On code 0 the whole body, not just its payload, is emitted; completion
                        // still comes from upstream onComplete.
                        if (response.code == SUCCESS_CODE) {
                            observer.onNext(t.body() as T)
                        } else if (response.code == RE_LOGIN_CODE || response.code == UN_LOGIN_CODE || response.code==USER_LOGIN_OUT_CODE) {
                            // The logout, login routing, tab reset event and toast happen only if
                            // a user is stored locally, but the ApiException is emitted either
                            // way. Example: code 30003 with loginBean set gives a local logout,
                            // then ApiException(30003, desc).
                            if(UserDao.loginBean!=null){
                                RouteTo.actionLogoutLocal()
                                RouteTo.userWxLogin()
                                EventBus.getDefault().post(BottomTabSelectEvent(0))
                                ToastUtils.showShort(response.desc ?: "")
                            }
                            fail(
                                ApiException(
                                    response.code ?: 0,
                                    response.desc ?: ""
                                )
                            )
                        } else if (response.code == NOT_FOUND_HOST) {
                            // Here 404 is the business code in the body, reported with the
                            // server's code and desc.
                            ToastUtils.showShort("\u670d\u52a1\u5f02\u5e38 \u8bf7\u7a0d\u540e\u518d\u8bd5")
                            fail(
                                ApiException(
                                    response.code ?: 0,
                                    response.desc ?: ""
                                )
                            )
                        } else {
                            // The real-name, balance, punish and route branches drive the UI
                            // themselves and then fail with code -4 and an empty message;
                            // USER_NO_BALANCE_V2 keeps the server code and desc and shows nothing.
                            when(response.code){
                                USER_NEED_REAL_NAME->{
                                    // The top activity from ActivityUtils is used as the host for
                                    // the dialog.
                                    RouteTo.actionUserAuthDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                                    fail(ApiException(-4, ""))
                                }
                                USER_NO_BALANCE->{
                                    RouteTo.actionUserNoBalance(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),response.desc ?: "")
                                    fail(ApiException(-4, ""))
                                }
                                USER_NO_BALANCE_V2 -> {
                                    fail(
                                        ApiException(
                                            response.code ?: 0,
                                            response.desc ?: ""
                                        )
                                    )
                                }
                                USER_SHOULD_PUNISH->{
                                    RouteTo.actionUserShouldPunish(com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                                    fail(ApiException(-4, ""))

                                }
                                ROUTE_CODE->{
                                    // A null desc becomes an empty route string.
                                    RouterManage.executeRouter(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),response.desc?:"")
                                    fail(ApiException(-4, ""))
                                }
                                else -> {
                                    fail(
                                        ApiException(
                                            response.code ?: 0,
                                            response.desc ?: ""
                                        )
                                    )
                                    // The toast comes after the error is emitted; with the default
                                    // true the server desc is shown.
                                    if (isErrorToast == true) {
                                        ToastUtils.showShort(response.desc)
                                    }
                                }
                            }
                        }
                    } else {
                        // The unchecked cast relies on T matching the body type.
                        observer.onNext(t.body() as T)
                    }
                }

                // Upstream failures such as network or parsing errors are forwarded first, then a
                // toast is picked by exception type; other exception types get no toast but are
                // still logged.
                override fun onError(e: Throwable) {
                    if (done) return
                    done = true
                    observer.onError(e)
                    when {
                        e is UnknownHostException -> {
                            ToastUtils.showShort("\u7f51\u7edc\u4e0d\u7ed9\u529b \u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
                        }
                        e is ConnectException -> {
                            ToastUtils.showShort("\u7f51\u7edc\u4e0d\u7ed9\u529b \u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
                        }
                        e is SocketTimeoutException -> {
                            ToastUtils.showShort("\u7f51\u7edc\u4e0d\u7ed9\u529b \u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e")
                        }
                        e is MalformedJsonException -> {
                            ToastUtils.showShort("\u6570\u636e\u89e3\u6790\u5f02\u5e38 \u8bf7\u8054\u7cfb\u7ba1\u7406\u5458")
                        }
                    }
                    // Every upstream error reaching here is logged under TAG with its message.
                    Log.d(TAG, "\u7f51\u7edc\u8bf7\u6c42\u5f02\u5e38${e.message}")
                }

            }
        }
    }

}
