/*
 * An abstract base activity that sets up screenshot capture as soon as it is created. On creation
 * it makes the status and navigation bars transparent, registers itself with CallbackManage as the
 * screenshot listener, and launches the screenshot permission request. The result decides the
 * path: a null intent or one carrying "errorDesc" reports a failure to the registered callback.
 * Any other intent reports success and starts MediaProjectionService with that intent. onDestroy
 * clears the callbacks, and subclasses call stopMediaService to stop the service.
 */
package com.library.screenshot.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.library.screenshot.CallbackManage
import com.library.screenshot.callback.OnScreenshotListener
import com.library.screenshot.contract.ApplyScreenshotPermissionContract
import com.library.screenshot.service.MediaProjectionService
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX

abstract class BaseScreenshotActivity : FragmentActivity(), OnScreenshotListener {


    /**
     * 申请截屏权限
     */
    private fun registerRequestPermission() {
        // Registration has to happen before the activity is started, which is why this runs from
        // onCreate; the contract is launched with an empty string as input.
        registerForActivityResult(ApplyScreenshotPermissionContract()) {
            when {
                it == null -> {
                    CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception("获取数据失败"))
                    return@registerForActivityResult
                }
                // A result carrying "errorDesc" counts as a failure even though an intent came
                // back; a missing string value becomes an empty exception message.
                it.hasExtra("errorDesc") -> {
                    val errorDesc = it.getStringExtra("errorDesc") ?: ""
                    CallbackManage.getScreenshotCallback()?.onScreenshotFailure(Exception(errorDesc))
                    return@registerForActivityResult
                }
                else -> {
                    // Success is reported before the service starts, and the whole result intent
                    // is handed to MediaProjectionService.
                    CallbackManage.getScreenshotCallback()?.onPermissionRequestSucceed()
                    // 启动前台服务
                    MediaProjectionService.start(this, it)
                }
            }
        }.launch("")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UltimateBarX.statusBar(this)
            .transparent()
            .apply()
        UltimateBarX.navigationBar(this)
            .transparent()
            .apply()
        // This must run before registerRequestPermission, because the result handler looks up the
        // listener through CallbackManage.
        CallbackManage.registerScreenshotCallback(this)
        registerRequestPermission()
    }


    override fun onDestroy() {
        super.onDestroy()
        // 销毁对象
        CallbackManage.cleanCallback()
    }

    fun stopMediaService(){
        MediaProjectionService.stop(this)
    }
}
