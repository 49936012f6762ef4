/*
 * Takes JSON strings from the cloud-game middleware and acts on each by its type. Depending on the
 * type it sets authorization flags on CloudGameSDK's current video config, shows dialogs or
 * full-screen tips on the custom view, or forwards proxy warnings to the SDK's authorization
 * listener. The handler method is the entry point: it decodes the string into
 * MiddleWareMessageBean and passes it to handlerMessage. Several dialogs take a callback that
 * calls CloudGameSDK.exitGame.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import android.text.TextUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.bean.MiddleWareMessageBean
import com.calmevel.cloud.game.bean.ProxyMessageBean
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.enums.MessageTypeEnum
import com.calmevel.cloud.game.view.CloudGameView
import com.google.gson.Gson
import com.haima.hmcp.widgets.HmcpVideoView

class CloudGameMessageHandler(private val activity: Activity, private val view: HmcpVideoView, private val customView: CloudGameView) {

    private fun handlerMessage(bean: MiddleWareMessageBean) {
        // A null config gives a null launch type, which matches no case, so launch-dependent
        // messages then do nothing.
        val launchType = customView.config?.launchType
        // The type string is matched against exact enum names. Types not listed here, such as
        // ORDER_INFO or LAUNCH_GAME, are ignored.
        when(bean.type) {
            MessageTypeEnum.AUTHORIZATION_SUCCEED.name -> {
                when (launchType) {
                    //登录成功
                    LaunchTypeEnum.普通托管 ->  {
                        CloudGameSDK.currentVideoConfig.normalModeAuthorizeStatus.set(true)
                        customView.hideFullTipsNoClose()
                        customView.showCommonDialog(null,"登录成功", "我知道了",  null, null, null, null, null, {}, {
                            CloudGameSDK.exitGame()
                        })
                    }
                    LaunchTypeEnum.云游戏托管, LaunchTypeEnum.更新授权 -> {
                        CloudGameSDK.currentVideoConfig.cloudGameAuthorizeStatus.set(true)
                        customView.showCommonDialog(null,"点击【开始游戏】确认已正常上号，再点击上方【我已登录】按钮完成授权", "我知道了",  null, null, null, null, null, {}, {})
                    }
                    else -> {}
                }
            }
            MessageTypeEnum.AUTHORIZATION_FAILURE.name -> {
                // A failure clears only the normal-mode flag, whatever the launch type.
                CloudGameSDK.currentVideoConfig.normalModeAuthorizeStatus.set(false)
                val proxyBean = parseProxyPayload(bean)
                // Shows the payload message unless it is null or blank; otherwise shows the
                // fallback text.
                customView.showCommonDialog(null,proxyBean?.msg?.takeUnless { it.isBlank() } ?: "托管失败，请稍后再试", "我知道了", null, null, null, null, null, {}, {
                    CloudGameSDK.exitGame()
                })
            }
            MessageTypeEnum.AUTHORIZATION_INVALID.name -> {
                when (launchType) {
                    //异常操作
                    LaunchTypeEnum.租号 ->  {
                        customView.showCommonDialog(null,"云游戏登录失败，请返回订单页重新启动", "我知道了", null, null, null, null, null, {}, {
                            CloudGameSDK.exitGame()
                        })
                    }
                    else -> {}
                }
            }
            MessageTypeEnum.AUTHORIZATION_LOGIN_OUT.name -> {
                // True only when a config exists and its user type equals RENT_USER_TYPE; a null
                // config counts as false.
                val customUserType = customView.config?.let {
                    return@let it.userType == CloudGameSDK.RENT_USER_TYPE
                } ?: false
                if (customUserType) {
                    customView.showCommonDialog(null,"检测到游戏已退出登录，请重新启动游戏上号","我知道了",  null, null, null, null, null,{}, {
                        CloudGameSDK.exitGame()
                    })
                }
            }
            MessageTypeEnum.QQ_LOGIN_SUCCEED.name -> {
                customView.showFullTipsNoClose("检测到登录成功，正在处理中，请稍后...")
            }
            MessageTypeEnum.PROXY_WARNING.name -> {
                val proxyBean = parseProxyPayload(bean)
                // A missing or unparseable payload reports code 0 with a null message.
                CloudGameSDK.authorizationListener?.onProxyWarning(proxyBean?.code ?: 0, proxyBean?.msg)
            }
        }
    }

    /**
     * Round-trips the data field through JSON so that whatever shape it was decoded into maps onto
     * ProxyMessageBean. A null data field yields null, and parse errors are printed and return
     * null.
     */
    private fun parseProxyPayload(bean: MiddleWareMessageBean): ProxyMessageBean? {
        return try {
            val gson = Gson()
            gson.fromJson(gson.toJson(bean.data), ProxyMessageBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * Null or empty input returns at once. Exceptions from parsing or from handling are printed
     * and swallowed, so they never reach the caller.
     */
    fun handler(msg: String?) {
        try {
            if (TextUtils.isEmpty(msg)) return
            val bean = Gson().fromJson(msg, MiddleWareMessageBean::class.java)
            bean?.let { msgBean ->
                handlerMessage(msgBean)
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }
    
}
