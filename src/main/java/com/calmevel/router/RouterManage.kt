/*
 * Turns "qugame" or "huojiangui" scheme uris into in-app actions such as toasts, launching apps,
 * opening activities with extras and firing HTTP requests. A string passes through executeRouter,
 * which checks emptiness, the proxy flag and the scheme, then reaches handlerRouter. handlerRouter
 * switches on the uri path, then forwards the same uri to every module router it can load by
 * reflection, and finally invokes the optional callback. The shared preRouteOpenTime is stamped at
 * the start of each handled route and can be read or overwritten from outside.
 */
package com.calmevel.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.router.base.BaseImRouter
import com.calmevel.router.proxy.ProxyActivity
import com.vallario.expand.fromJson
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.vallario.network.NetworkLibrary
import com.vallario.network.data.BaseResponseBean
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object RouterManage {
    /**
     * Only uris whose scheme matches one of these two scheme values are acted on; the host value
     * is used only when building uris in openAppWebView.
     */
    const val schema = "qugame"
    const val host = "game.com"
    const val schemaZhb = "huojiangui"
    /**
     * Milliseconds of the latest handlerRouter start, or 0 until the first route runs.
     */
    private var preRouteOpenTime = 0L

    // Module routers that also get every routed uri, looked up by class name
    private val modelRouter = arrayListOf(
        "com.calmevel.zhwmodule.route.ImRouter",
        "com.calmevel.common.router.ImRouter",
        "com.calmevel.basemodule.router.ImRouter"
    )

    @JvmStatic
    fun executeRouter(context: Context?, router: String?) {
        if (TextUtils.isEmpty(router)) {
            return
        }
        Log.i("Router", "router:$router")
        val c: Context = (context ?: ActivityUtils.getTopActivity()) ?: return
        val uri = Uri.parse(router)
        if (uri.getBooleanQueryParameter("isProxyRouter", false)) {
            ProxyActivity.jump(c, "RouterType", router ?: "")
            return
        }
        val scheme = uri.scheme
        if ((TextUtils.equals(schema, scheme) || TextUtils.equals(schemaZhb, scheme))) {
            try {
                handlerRouter(c, uri, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the overload above, this accepts only the "qugame" scheme, skips the proxy check and
     * catches nothing, so handler exceptions reach the caller.
     */
    @JvmStatic
    fun executeRouter(context: Context?, router: String?, nextCallback: (() -> Unit)?) {
        if (TextUtils.isEmpty(router)) {
            return
        }
        val c: Context = context ?: ActivityUtils.getTopActivity() ?: return
        val uri = Uri.parse(router)
        val scheme = uri.scheme
        if (TextUtils.equals(schema, scheme)) {
            handlerRouter(c, uri, nextCallback)
        }
    }

    /**
     * A fresh instance is built for each router class on every call; a class that cannot be
     * loaded, or one that throws, is printed and skipped without stopping the others.
     */
    private fun dispatchModelRouter(context: Context, uri: Uri) {
        modelRouter.forEach {
            try {
                val instance = Class.forName(it).newInstance()
                if (instance is BaseImRouter) {
                    instance.executeRouter(context, uri)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Branches that end normally fall through to module dispatch and then nextCallback; a path
     * with no case gets only those two steps.
     */
    private fun handlerRouter(
        context: Context, uri: Uri,
        nextCallback: (() -> Unit)?,
    ) {
        // Stamped before the switch, so the time is recorded even when a branch returns early or
        // throws.
        this.preRouteOpenTime = System.currentTimeMillis()
        when (uri.path) {
            "/openScheme" -> {
                val scheme = uri.getQueryParameter("scheme")
                if (!TextUtils.isEmpty(scheme)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(scheme)
                    context.startActivity(intent)
                }
            }
            "/launchOtherApp" -> {
                val packageName = uri.getQueryParameter("packageName")
                val appName = uri.getQueryParameter("appName")
                if (TextUtils.isEmpty(packageName)) {
                    // This early return and the one below leave handlerRouter, so module routers
                    // and nextCallback are skipped when either parameter is missing.
                    return
                }
                if (TextUtils.isEmpty(appName)) {
                    return
                }
                val isInstalled = AppUtils.isAppInstalled(packageName)
                if (isInstalled) {
                    AppUtils.launchApp(packageName)
                } else {
                    ToastUtils.showShort("请先安装最新版的$appName")
                }
            }
            "/market" -> {
                // Shadows the incoming uri and opens the store page for this app's own package;
                // NEW_TASK lets it start from a non-activity context.
                val uri = Uri.parse("market://details?id=${AppUtils.getAppPackageName()}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            "/toast" -> {
                val desc = uri.getQueryParameter("desc")
                if (!desc.isNullOrEmpty()) {
                    ToastUtils.showShort(desc)
                }
            }
            "/close" -> {
                // Finishes whatever activity is on top, which need not be the passed context.
                ActivityUtils.getTopActivity()?.finish()
            }
            "/web" -> {
                val weburi = uri.getQueryParameter("url")
                val dst = Uri.parse(weburi)
                val intent = Intent(Intent.ACTION_VIEW, dst)
                context.startActivity(intent)
            }
            "/multyRoute" -> {
                // pre runs through the callback overload, so next starts only once pre's handler
                // invokes its callback. If pre is not a "qugame" uri, that overload ignores it and
                // next never runs.
                val pre = uri.getQueryParameter("pre")
                val next = uri.getQueryParameter("next")
                executeRouter(context, pre) {
                    executeRouter(context, next)
                }
            }
            "/clipboard" -> {
                val text = uri.getQueryParameter("text")
                if (!TextUtils.isEmpty(text)) {
                    ClipboardUtils.copyText(text)
                    ToastUtils.showShort("复制成功")
                }
            }
            "/customRoute" -> {
                val activity = uri.getQueryParameter("activity")
                val params = uri.getQueryParameter("params")
                // A missing activity parameter becomes "", which makes Class.forName throw before
                // any intent is started.
                val clazz = Class.forName(activity ?: "")
                val intent = Intent(context, clazz)
                // params: name#type#value entries separated by "|"
                params?.split("|")
                    ?.map { it.split("#") }?.forEach {
                        // Each entry is split on "#" into name, type and value;
                        // "age#int#3|vip#boolean#true" adds Int extra age=3 and Boolean extra
                        // vip=true.
                        run {
                            val paramName = it.safeGet(0)
                            val paramType = it.safeGet(1)
                            val value = it.safeGet(2)
                            // Type matching ignores case, and an entry with an unrecognised type
                            // adds no extra. A non-numeric value for a numeric type throws a
                            // NumberFormatException.
                            when (paramType?.lowercase()) {
                                "int" -> intent.putExtra(paramName, value?.toInt() ?: 0)
                                "boolean" -> intent.putExtra(
                                    paramName, value?.toBoolean() ?: false
                                )
                                "long" -> {
                                    intent.putExtra(paramName, value?.toLong())
                                }
                                "float" -> {
                                    intent.putExtra(paramName, value?.toFloat())
                                }
                                "double" -> {
                                    intent.putExtra(paramName, value?.toDouble())
                                }
                                "byte" -> {
                                    intent.putExtra(paramName, value?.toByte())
                                }
                                "string" -> intent.putExtra(paramName, value)
                            }
                        }
                    }
                context.startActivity(intent)
            }
            "/requestget" -> {
                val url = uri.getQueryParameter("url")
                // The request runs asynchronously, and failures are silently dropped.
                NetworkLibrary.getOkhttpClient().newCall(
                    Request.Builder().get().url(url ?: "").build()
                ).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                    }

                    // OkHttp calls this on a background thread, so the success callback is posted
                    // to the main thread. It fires only for a non-empty body that parses as a
                    // succeeding BaseResponseBean.
                    override fun onResponse(call: Call, response: Response) {
                        val str = response.body?.string()
                        if (TextUtils.isEmpty(str)) {
                            return
                        }
                        val res = str?.fromJson(BaseResponseBean::class.java)
                        if (res?.isSucceed() == true) {
                            ThreadUtils.runOnUiThread {
                                nextCallback?.invoke()
                            }
                        }
                    }
                })
            }
            "/requestpost" -> {
                val url = uri.getQueryParameter("url")
                val body = uri.getQueryParameter("body")
                // The body is sent with this fixed media type whatever its content.
                val mediaType: MediaType = "text/x-markdown; charset=utf-8".toMediaType()
                var request: Request? = null
                val okhttpClient: OkHttpClient = NetworkLibrary.getOkhttpClient()
                // A request is built only when the body parameter is present; without it, nothing
                // is sent.
                body?.toRequestBody(mediaType)?.let {
                    request = Request.Builder().url(url ?: "").post(it).build()
                }
                if (request != null) {
                    okhttpClient.newCall(request!!)
                        .enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                            }

                            override fun onResponse(call: Call, response: Response) {
                                val s = response.body?.string()
                                if (!TextUtils.isEmpty(s)) {
                                    val str = s?.fromJson(BaseResponseBean::class.java)
                                    if (str?.isSucceed() == true) {
                                        ThreadUtils.runOnUiThread {
                                            nextCallback?.invoke()
                                        }
                                    }
                                }
                            }
                        })
                }
            }
        }
        dispatchModelRouter(context, uri)
        nextCallback?.invoke()
    }

    /**
     * Lets callers read or replace the last route start time, for instance to measure the time
     * since a route opened.
     */
    fun getPreRouteOpenTime() = preRouteOpenTime
    fun setPreRouteOpenTime(preRouteOpenTime: Long) {
        this.preRouteOpenTime = preRouteOpenTime
    }

    /**
     * The target url is URL-encoded so that its own query, such as "?a=1&b=2", stays inside the
     * url parameter instead of becoming parameters of the route. No case in handlerRouter matches
     * "/appweb", so only the module routers act on it.
     */
    fun openAppWebView(context: Context, url: String?, showHeader: Boolean = false) {
        val router =
            "${schema}://${host}/appweb?url=${URLEncoder.encode(url ?: "")}&showHeader=$showHeader"
        executeRouter(context, router)
    }
}
