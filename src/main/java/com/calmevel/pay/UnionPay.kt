/*
 * Starts a payment through the UnifyPay plugin on a WeChat channel, reports the outcome to a
 * PayResultListener, and passes WeChat mini-program responses back to that plugin. wechatPay
 * checks its inputs, sets a result listener on the shared plugin instance, then sends the request.
 * onResponse hands WeChat's reply to the plugin's WeChat listener.
 */
package com.calmevel.pay

import android.content.Context
import android.text.TextUtils
import com.calmevel.pay.listener.PayResultListener
import com.calmevel.pay.utils.PayAppUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import org.json.JSONObject

/**
 * 描述: 支付
 */
object UnionPay {
    @JvmStatic
    fun onResponse(context: Context, baseResp: BaseResp) {
        try {
            if (baseResp.type == 19) {// 处理微信小程序返回的结果
                // The cast is only reached for type 19, and responses of any other type are
                // ignored without notice.
                val miniResp = baseResp as WXLaunchMiniProgram.Resp
                UnifyPayPlugin.getInstance(context).getWXListener().onResponse(context, miniResp)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun wechatPay(context: Context, appPayRequest: String?, payResult: PayResultListener) {
        try {

            // A failed check reports false with a message and returns before the plugin is
            // touched, so no listener is set.
            if (!PayAppUtils.isInstallWechat(context)) {
                payResult.onPayResult(false, "请安装最新版本的微信客户端")
                return
            }
            if (TextUtils.isEmpty(appPayRequest)) {
                payResult.onPayResult(false, "支付参数有误，请检查")
                return
            }

            val request = UnifyPayRequest()

            request.payChannel = "01"

            request.payData = appPayRequest

            val plugin = UnifyPayPlugin.getInstance(context)
            // The listener is set before sendPayRequest. msg stays empty if resultInfo is not JSON
            // or has no resultMsg.
            plugin.setListener { resultCode, resultInfo ->
                var msg: String = ""
                try {
                    val data = JSONObject(resultInfo)
                    msg = data.optString("resultMsg")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only "0000" counts as success. "9999" replaces the parsed message with a restart
                // hint, and every other code passes resultMsg through unchanged.
                if (resultCode == "9999") msg = "支付错误，请重启应用后再操作。"
                val success = resultCode == "0000"
                payResult.onPayResult(success, msg)
            }
            plugin.sendPayRequest(request)
        } catch (e: Exception) {
            // An exception here is only printed, so payResult may never be called.
            e.printStackTrace()
        }
    }

}
