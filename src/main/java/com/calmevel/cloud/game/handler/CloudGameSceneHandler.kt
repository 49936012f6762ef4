/*
 * Receives scene-event JSON strings and dispatches them by their sceneId field. First-frame events
 * go to the custom listener. "cred" events report a resolution-switch result to the SDK's switch
 * listener and, on success, refresh the view's rate. "play" events only refresh the rate. Unknown
 * ids are ignored.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.callback.CloudGameCustomListener
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 云游戏回调处理
 */
class CloudGameSceneHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView,
    private val customListener: CloudGameCustomListener
) {

    var currentStatus = 0

    private fun handlerStatus(id: String, ext: JSONObject?) {
        when (id) {
            "firstFrameArrival" -> customListener.onFirstFrameArrival()

            "cred" -> {
                // A switch counts as successful only when result is exactly 1. A missing extraInfo
                // or result counts as a failure, and a missing cur_id is reported as an empty id.
                val success = ext?.getInteger("result") == 1
                val resolutionId = ext?.getString("cur_id") ?: ""
                if (!success) {
                    CloudGameSDK.onSwitchResolutionListener?.onSwitchResult(
                        false, resolutionId, "切换清晰度失败，请稍后重试"
                    )
                } else {
                    // The displayed rate is updated only after a successful switch, with an empty
                    // string when cur_rate is absent.
                    val curRate = ext?.getString("cur_rate") ?: ""
                    customView.updateResolutionInfo(curRate)
                    CloudGameSDK.onSwitchResolutionListener?.onSwitchResult(
                        true, resolutionId, "切换清晰度成功"
                    )
                }
            }

            "play" -> {
                customView.updateResolutionInfo(ext?.getString("cur_rate") ?: "")
            }
        }
    }

    fun handler(json: String) {
        LogcatUtils.log("CloudGameSceneHandler:$json")
        try {
            // Any exception from parsing or field access is printed and dropped, so no listener or
            // view update happens for that message.
            val result = JSON.parseObject(json)
            val sceneId = result.getString("sceneId")
            val extraInfo = result.getJSONObject("extraInfo")
            handlerStatus(sceneId, extraInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
