/*
 * Starts and stops the face-check polling service from the application context, passing order id,
 * package name and open id as Intent extras under those key names.
 */
package com.calmevel.zhwmodule.utils

import android.content.Intent

import com.calmevel.zhwmodule.ZhwApp
import com.calmevel.zhwmodule.service.GameFaceCheckService

//人脸识别工具类
class FaceCheckUtils {

    companion object {
        //开启人脸识别轮询服务
        fun startGameFaceCheckService(
            orderId: String?,
            packageName: String?,
            openId: String?,
        ) {
            var intent = Intent(ZhwApp.mApplication, GameFaceCheckService::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("packageName", packageName)
            intent.putExtra("openId", openId)
            ZhwApp.mApplication.startService(intent)
        }

        //停止人脸识别轮询服务
        fun stopGameFaceCheckService() {
            var intent = Intent(ZhwApp.mApplication, GameFaceCheckService::class.java)
            // Stopping needs no extras, because stopService matches the service by its component
            // alone.
            ZhwApp.mApplication.stopService(intent)
        }
    }
}
