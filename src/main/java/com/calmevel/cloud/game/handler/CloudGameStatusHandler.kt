/*
 * Turns status-change JSON strings into on-screen reactions for a cloud game session. handler
 * parses each string with fastjson and reads a status code and an optional data object. It records
 * the code in currentStatus, then handlerStatus dispatches on it. Depending on the code, it
 * resumes playback, shows a tip or a toast, or opens a customView dialog whose OK action restarts
 * play, reconnects or exits through CloudGameSDK. Unknown codes do nothing, and parse or handling
 * errors are caught and only printed.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calmevel.cloud.game.CloudGameSDK
import com.vallario.expand.safetyExecute
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.TipsUtils
import com.calmevel.cloud.game.utils.ToastUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.haima.hmcp.utils.StatusCallbackUtil
import com.haima.hmcp.widgets.HmcpVideoView

class CloudGameStatusHandler(
    private val activity: Activity,
    internal val view: HmcpVideoView,
    internal val customView: CloudGameView,
    private val floatRootView: FloatingBallView
) {

    /**
     * Holds the last parsed status code and stays 0 until the first one arrives; it is set before
     * dispatch, so it changes even if handling then throws.
     */
    var currentStatus = 0

    /**
     * data is null when the JSON carries no data object, so each branch reads it null-safely.
     */
    private fun handlerStatus(status: Int, data: JSONObject?) {
        when (status) {
            1 -> {
                view.play()
            }

            11 -> {
                customView.showCommonDialog(
                    okCallback = { view.startPlay() },
                    okText = "重新连接",
                    desc = "长时间未操作，网络连接已断开"
                )
            }

            15 -> {//试玩到期反馈
                customView.showCommonDialog(
                    okCallback = { CloudGameSDK.exitGame() },
                    okText = "我知道了",
                    desc = "本次体验已到时，即将退出云游戏"
                )
            }

            24 -> {//服务异常终止通知
                customView.showCommonDialog(
                    okCallback = { CloudGameSDK.exitGame() },
                    okText = "我知道了",
                    desc = "服务异常终止，即将退出云游戏"
                )
            }

            // With no data, both error fields render as the text "null" through the string
            // template.
            29 -> {
                customView.showCommonDialog(
                    okCallback = { CloudGameSDK.exitGame() },
                    okText = "我知道了",
                    desc = "错误描述:${data?.getString("errorMessage")}\n错误码:${data?.getString("errorCode")}"
                )
            }

            31 -> {
                // The tip shows for three seconds only when the key exists and its value is
                // non-empty; otherwise nothing appears.
                if ((data?.containsKey("tip") == true)
                    && !TextUtils.isEmpty(data.getString("tip"))
                ) {
                    customView.showCommonTips(data.getString("tip"), duration = 3000L)
                }
            }

            42 -> {
                safetyExecute {
                    customView.showCommonDialog(
                        okCallback = { CloudGameSDK.exitGame() },
                        okText = "我知道了",
                        desc = TipsUtils.getTips(data?.getString("stateChangeReason") ?: "")
                    )
                }
            }

            5 -> {
                // Falls back to the fixed non-WiFi message when data or its "data" field is
                // absent.
                ToastUtils.toast(data?.getString("data") ?: "当前为非WiFi网络环境，请注意流量消耗")
            }

            6 -> {
                // Reconnection is handed to CloudGameSDK.checkOrderStatus as its callback rather
                // than run directly on tap.
                customView.showCommonDialog(
                    okCallback = {
                        CloudGameSDK.checkOrderStatus {
                            view.reconnection()
                        }
                    },
                    okText = "重新连接",
                    desc = "网络连接不稳定，请点击重试"
                )
            }
        }
    }

    fun handler(json: String) {
        LogcatUtils.log("状态变化:$json")
        try {
            val obj = JSON.parseObject(json)
            val status = obj.getInteger(StatusCallbackUtil.STATUS)
            val data = obj.getJSONObject(StatusCallbackUtil.DATA)
            // A missing status key throws here, so currentStatus keeps its old value and nothing
            // is dispatched; malformed JSON fails earlier at parseObject.
            checkNotNull(status)
            currentStatus = status
            handlerStatus(status, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
