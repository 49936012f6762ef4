/*
 * A transparent activity that asks the user for screen capture permission and returns the result,
 * either through setResult or, when started by request, through a stored callback. The callback
 * moves from the static pendingCallback into ownCallback in onCreate. onDestroy clears
 * pendingCallback only when this finishing activity owns it. The handled flag makes each instance
 * deliver at most one result before it finishes.
 */
package com.library.screenshot.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.library.screenshot.contract.RequestScreenshotPermissionContract
import com.library.screenshot.dialog.BackgroundPopupTipsDialog
import java.lang.reflect.Method

/**
 * 请求截图权限的 Activity
 * 使用 ActivityResultRegistry API 启动屏幕录制权限请求
 *
 *  * Android 14 (API 34) 上使用 MediaProjectionConfig.createConfigForDefaultDisplay()
 *  只为默认显示器做捕获。
 *
 * 支持两种调用方式：
 * 1. 普通启动 - 通过 setResult 返回结果
 * 2. request 静态方法 - 通过回调返回结果
 */
class RequestScreenshotActivity : FragmentActivity() {

    companion object {
        private const val EXTRA_CALLBACK_MODE = "callbackMode"

        @Volatile
        private var isOpened = false

        // 待执行的回调（由 request 方法设置）
        private var pendingCallback: ((Int, Intent) -> Unit)? = null

        fun isOpened(): Boolean {
            return isOpened
        }

        fun setOpened(opened: Boolean) {
            isOpened = opened
        }

        /**
         * 静态方法请求截屏权限
         * @param context 上下文
         * @param callback 回调函数，接收 (resultCode, data) 参数
         */
        fun request(context: Context, callback: (Int, Intent) -> Unit) {
            pendingCallback = callback
            val intent = Intent(context, RequestScreenshotActivity::class.java).apply {
                putExtra(EXTRA_CALLBACK_MODE, true)
                // NEW_TASK is required because the context may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var handled = false

    // 判断是否是回调模式
    private val isCallbackMode by lazy {
        intent?.getBooleanExtra(EXTRA_CALLBACK_MODE, false) ?: false
    }

    // 当前 Activity 的回调（由 request 方法设置）
    private var ownCallback: ((Int, Intent) -> Unit)? = null

    private fun createScreenCaptureIntent(): Intent {
        val mgr = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 13 及以下版本使用原有方法
            return mgr.createScreenCaptureIntent()
        }

        // Android 14+ 尝试使用新 API
        return try {
            // 在 Android 14+ 使用 MediaProjectionConfig.createConfigForDefaultDisplay()
            val configClass = Class.forName("android.media.projection.MediaProjectionConfig")
            // The method is invoked with a null receiver because createConfigForDefaultDisplay is
            // static.
            val createConfigMethod = configClass.getMethod("createConfigForDefaultDisplay")
            val config = createConfigMethod.invoke(null)

            val intentMethod: Method = MediaProjectionManager::class.java.getMethod(
                "createScreenCaptureIntent",
                configClass
            )
            val intent = intentMethod.invoke(mgr, config) as? Intent
            // Falls back to the plain intent when the reflective call returns something that is
            // not an Intent.
            intent ?: mgr.createScreenCaptureIntent() // 成功走新 API，兜底加上默认行为
        } catch (t: Throwable) {
            // 反射失败时回退到旧方法
            t.printStackTrace()
            mgr.createScreenCaptureIntent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 标记Activity已开启
        isOpened = true
        //销毁弹框
        BackgroundPopupTipsDialog.dismissDialog()

        // 获取当前 Activity 的回调（在回调模式下）
        if (isCallbackMode) {
            // Kept until this activity finishes, so a recreated instance still gets it.
            ownCallback = pendingCallback
        }

        // No title, a transparent background and zero dim mean only the system permission dialog
        // is visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val colorDrawable = ColorDrawable(ContextCompat.getColor(this, android.R.color.transparent))
        window.setBackgroundDrawable(colorDrawable)
        window.setDimAmount(0f)

        registerForActivityResult(RequestScreenshotPermissionContract(createScreenCaptureIntent())) { result ->
            if (handled) return@registerForActivityResult
            handled = true

            // -100 marks a result that carries no "resultCode" extra.
            val resultCode = result.getIntExtra("resultCode", -100)

            if (isCallbackMode) {
                ownCallback?.invoke(resultCode, result)
            } else {
                setResult(resultCode, result)
            }
            finish()
        }.also { if (savedInstanceState == null) it.launch("") }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing skips destruction caused by a configuration change, so the recreated
        // instance can still read pendingCallback. The identity check keeps a newer request's
        // callback from being dropped.
        if (isFinishing && pendingCallback === ownCallback) {
            pendingCallback = null // 清空待执行回调
        }
        ownCallback = null
    }
}
