package com.calmevel.zhwmodule.repo

import com.calmevel.httpmodule.HttpManager
import com.calmevel.zhwmodule.bean.FaceCheckConfBean
import com.calmevel.zhwmodule.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.LoginGameConfigBean
import com.calmevel.zhwmodule.bean.LoginGameStatusBean
import com.calmevel.zhwmodule.bean.NeedCheckFaceBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser
import j8.b_2
import x3.a_2
import x3.e_2
import x3.h_2

class LaunchSignRepo {
    fun faceCheck(orderId: String, listener: a_2<NeedCheckFaceBean>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .j(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                it.data
            }, {

            })
    }

    fun floatWindowReCall(orderId: String, listener: a_2<String>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .f(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                }
            }, {

            })
    }

    fun get(url: String, listener: a_2<String>): b_2 {
        // Unlike the typed calls, this skips compose(h_2.e()) and lift(h_2.h()) and sets its own
        // threads, so the subscriber reads it.body() rather than it.data.
        return e_2.d().e(x3.b_2::class.java)
            .get(url)
            .subscribeOn(r8.a_2.b())
            .observeOn(i8.a_2.a())
            .subscribe({
                it.body()
            }, {

            })
    }

    fun getFaceCheckConf(orderId: String, listener: a_2<FaceCheckConfBean>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .m(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                }
            }, {

            })
    }

    fun getLaunchGameStatus(id: Long, listener: a_2<LoginGameStatusBean>): b_2? {
        return e_2.d().e(x3.b_2::class.java)
            .h(id)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it.isSucceed() && it.data != null) {
                    it.data
                } else {
                    Throwable("")
                }


            }, {

            })
    }

    fun getScanLoginConf(orderId: String, listener: a_2<LoginGameConfigBean>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .e(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                }
            }, {

            })
    }

    fun getSign(orderId: String, listener: a_2<String>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .d(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                } else {
                    Throwable("it null || it.data null")
                }


            }, {

            })

    }

    fun getSignNew(orderId: String, listener: a_2<String>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .i(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                }
            }, {
                // it.message can be null, and it is passed to ToastUtils.B as is.
                ToastUtils.B(it.message)

            })
    }

    fun post(url: String, jsonString : String, listener: a_2<String>): b_2 {
        // The body is parsed before the request is built. Malformed JSON throws
        // JsonSyntaxException here, and valid JSON that is not an object, such as an array, throws
        // IllegalStateException from getAsJsonObject. Both reach the caller directly, not the
        // error handler below.
        return e_2.d().e(x3.b_2::class.java)
            .a(url, JsonParser.parseString(jsonString).getAsJsonObject())
            .subscribeOn(r8.a_2.b())
            .observeOn(i8.a_2.a())
            .subscribe({
                it.body()
            }, {

            })
    }

    fun queryGameLaunchModel(id: Long, listener: a_2<GameLaunchModelBean>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .k(id)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it.isSucceed() && it.data != null) {
                    it.data
                } else {
                    Throwable("")
                }


            }, {

            })
    }

    fun queryLoginData(orderId: String, listener: a_2<PassInfoBean>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .g(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it != null && it.data != null) {
                    it.data
                }
            }, {
                ToastUtils.B(it.message)

            })
    }

    fun refeshQRLogLink(
        orderId: String,
        type: Int,
        link: String,
        listener: a_2<String>
    ): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .b(orderId, link, type)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it.isSucceed()) {

                } else {
                    Throwable("")
                }
            }, {

            })
    }

    fun refreshOrderFaceInfo(id: Long, listener: a_2<String>): b_2 {
        return e_2.d().e(x3.b_2::class.java)
            .l(id)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                if (it.isSucceed()) {

                } else {
                    Throwable("")
                }
            }, {

            })
    }

    /**
     * orderId may be null and is passed unchanged to c(). The only result the caller gets is the
     * value subscribe returns.
     */
    fun startGameReport(orderId: String?): b_2 {
        // reuse the cached service, or create it and cache it
        val cached = HttpManager.cacheMap[x3.b_2::class.java]
        val service = if (cached != null) {
            // The map is keyed by service class and holds untyped values, so the stored instance
            // must be cast back.
            cached as x3.b_2
        } else {
            HttpManager.sRetrofit.create(x3.b_2::class.java).also {
                HttpManager.cacheMap[x3.b_2::class.java] = it as Any
            }
        }
        // The empty error handler is still needed: in RxJava a subscribe with no error consumer
        // sends failures to the global error handler instead of dropping them.
        return service
            .c(orderId)
            .compose(h_2.e())
            .lift(h_2.h())
            .subscribe({
                //上报 不处理

            }, {
                //错误 不处理
            })
    }
}
