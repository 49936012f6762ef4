/*
 * Turns an SDK error callback into a dialog: the error string is parsed as JSON, and status, error
 * code and CID are read from its "data" object and shown to the user.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.enums.ErrorType
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 云游戏 错误回调 处理类
 **/
class CloudGameErrorHandler(
    private val activity: Activity,
    private val view: HmcpVideoView,
    private val customView: CloudGameView
) {

    fun handler(type: ErrorType, error: String) {
        LogcatUtils.loge("发生错误:type:$type info:$error")
        try {
            // If the string is not JSON or lacks a "data" object, this throws into the catch
            // below.
            val obj = JSON.parseObject(error).getJSONObject("data")
            val status = obj.getInteger("status")
            val errorCode = obj.getInteger("errorCode")
            val cid = obj.getString("errorCodeWithoutCid")
            val errorMsg = "状态:${status}\n错误码:${errorCode}\nCID:${cid}"
            // Confirming the dialog exits the game through the SDK.
            customView.showCommonDialog(null, errorMsg, "我知道了", okCallback = {
                CloudGameSDK.exitGame()
            })
        } catch (e: Exception) {
            // When parsing fails, no dialog is shown.
            e.printStackTrace()
        }

    }

}
