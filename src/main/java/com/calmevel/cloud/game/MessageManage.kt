/*
 * Sends messages to the running cloud game as PAY_TYPE messages over the HmcpVideoView channel.
 * sendMessage wraps any payload in a typed CloudGameMessageBean. sendNormalModeMessage fetches the
 * VPN config in the default ApiRequest scope and then sends the user's session settings as a flat
 * JSON map.
 */
package com.calmevel.cloud.game

import com.blankj.utilcode.util.GsonUtils
import com.calmevel.cloud.game.api.CloudGameRepo
import com.calmevel.cloud.game.bean.CloudGameMessageBean
import com.calmevel.cloud.game.enums.MessageTypeEnum
import com.calmevel.cloud.game.utils.LogcatUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.haima.hmcp.enums.MessageType
import com.haima.hmcp.widgets.HmcpVideoView
import com.vallario.network.request.ApiRequest
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.launch

class MessageManage(val videoView: HmcpVideoView) {

    val messageQueue = LinkedBlockingQueue<CloudGameMessageBean>()

    /**
     * HTML escaping is off, so characters such as < > & = stay literal in the JSON instead of
     * becoming unicode escapes.
     */
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    fun sendMessage(type: MessageTypeEnum, data: Any?) {
        // The payload is serialised on its own and stored as a string, so the final message nests
        // JSON inside a JSON string; null data becomes the JSON string "".
        val message = CloudGameMessageBean(type, gson.toJson(data?:""))
        val msg = gson.toJson(message)
        videoView.sendMessage(msg, MessageType.PAY_TYPE) { result, mid ->
            LogcatUtils.log("向服务器发送消息:${result}  mid:${mid}  msg:${msg}")
        }
    }

    fun sendNormalModeMessage() {
        ApiRequest.getDefaultScope().launch {
            try {
                val vpnConfig = CloudGameRepo().getVpnConfig()
                val dataMap = HashMap<String, Any>()
                // Missing config values fall back to "0" for userId and to empty strings for the
                // rest, so each of these keys is always present.
                dataMap["userId"] = CloudGameSDK.config?.appUserId?:"0"
                dataMap["qq"] = CloudGameSDK.config?.qq?:""
                dataMap["environment"] = CloudGameSDK.applicationEvnValue
                dataMap["gameType"] = CloudGameSDK.config?.gameType?:""
                dataMap["businessData"] = CloudGameSDK.config?.business?:""
                dataMap["mm"] = CloudGameSDK.config?.mm?:""
                dataMap["ddToken"] = CloudGameSDK.config?.ddToken?:""
                // vpnInfo and deviceInfo are added only when non-null, so either key may be absent
                // from the sent map.
                if (vpnConfig != null) {
                    dataMap["vpnInfo"] = vpnConfig
                }
                val businessVip = CloudGameSDK.config?.deviceInfo
                if(businessVip!=null){
                    dataMap["deviceInfo"] = businessVip
                }
                // Only the keys are logged; the values carry credentials
                LogcatUtils.log("发送消息给云游戏:${dataMap.keys}")
                // This payload is encoded by GsonUtils.toJson, not by the gson instance used in sendMessage.
                videoView.sendMessage(GsonUtils.toJson(dataMap), MessageType.PAY_TYPE) { result, mid ->
                    LogcatUtils.log("向服务器发送消息:${result}  mid:${mid}  msg")
                }
            } catch (e: Exception) {
                // If the VPN config fetch throws, the stack trace is printed and no message is
                // sent.
                e.printStackTrace()
            }
        }
    }
}
