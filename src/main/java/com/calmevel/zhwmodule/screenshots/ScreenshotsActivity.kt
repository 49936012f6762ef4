/*
 * Captures one screen image through the inherited screenshot flow and, once an environment check
 * passes, hands the bitmap to the view model for upload under the current order id.
 * startScreenshots clears the shared isOpen flag, launches the activity and schedules the delayed
 * check, while onCreate sets the flag back. Base-class callbacks switch the overlay views between
 * a start prompt, a progress tip, a fully hidden state during capture and a loading view
 * afterwards. The view model's closeActivity event ends the activity.
 */
package com.calmevel.zhwmodule.screenshots

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.expand.cancelAutoSize
import com.calmevel.safety.check.sdk.YiDunSDK
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame
import com.library.screenshot.dialog.BackgroundPopupTipsDialog
import com.library.screenshot.ui.BaseScreenshotActivity
import com.vallario.widget.layout.RoundLinearLayout
import app.activity.ActivityLauncher
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.internal.CancelAdapt

class ScreenshotsActivity : BaseScreenshotActivity(), CancelAdapt {

    private val viewModel:ScreenshotsActivityViewModel by lazy { ScreenshotsActivityViewModel() }
    private var loadingView: RoundLinearLayout? = null
    private var topTipsView: RoundLinearLayout? = null
    private var topTips: TextView? = null
    private var backgroundView: View? = null
    private var loadingTips: TextView? = null

    companion object{
        /**
         * Shared by every instance: cleared in startScreenshots, set true in onCreate and read by
         * the delayed check, so the tip dialog appears only if onCreate has not run within the
         * delay.
         */
        var isOpen = false
       // Shows a tip dialog if the screenshot activity has not opened within 3 seconds
       private fun checkScreenshotsServiceIsOpen(){
               ThreadUtils.runOnUiThreadDelayed({
                   if (!isOpen){
                       val activity = ActivityLauncher.currentActivity()
                       activity?.let {
                          BackgroundPopupTipsDialog(it).showDialog()
                       }
                   }
               },3000)

           }

        fun startScreenshots(c: Context) {
            // Cleared before launching so a true value left by an earlier launch cannot hide the
            // tip this time.
            isOpen = false
            val activity = ActivityLauncher.currentActivity()
            (activity ?: c).startActivity(Intent(activity ?: c, ScreenshotsActivity::class.java))
            checkScreenshotsServiceIsOpen()

        }


    }
    private fun handlerBitmap(bitmap:Bitmap) {
        // Read before the order id check and passed to the upload together with the constant 0.
        val auto = LaunchGame.updateUploadQrCodeNumber

        // A null or empty order id stops here with a toast and finish, so nothing is uploaded.
        if (TextUtils.isEmpty(LaunchGame.config.orderId)){
            AutoSize.cancelAdapt(this)
            Toast.makeText(this, "参数校验失败，请尝试重新从APP内启动游戏", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        viewModel.uploadQrCodeInfo(
            this,
            LaunchGame.config.orderId,
            auto,
            0,
            bitmap
        )
    }
    private fun toast(msg: String?) {
        // With no current activity the message is dropped; otherwise it is posted to the UI
        // thread, and a null message shows as empty text.
        ActivityLauncher.currentActivity()?.let {
            ThreadUtils.runOnUiThread {
                AutoSize.cancelAdapt(it)
                Toast.makeText(it.cancelAutoSize(), msg ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.module_zhw_activity_screenshots)
      isOpen = true
        loadingView = findViewById(R.id.loadingView)
        topTipsView = findViewById(R.id.topTipsView)
        topTips = findViewById(R.id.topTips)
        backgroundView = findViewById(R.id.backgroundView)
        loadingTips = findViewById(R.id.loadingTips)
        // Each closeActivity emission hides the loader and finishes the activity.
        viewModel.closeActivity.observe(this){
            loadingView?.visibility = View.GONE
            finish()
        }
            // Initial state shows only the prompt and the background until the base class reports
            // permission.
            topTipsView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
            backgroundView?.visibility = View.VISIBLE
       topTips?.text = "请点击「立即开始」按钮开始截图"

    }


    override fun onPermissionRequestSucceed() {
        topTipsView?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
       topTips?.text = "正在截图中,请稍后..."
    }

    override fun onScreenshotBefore() {

        topTipsView?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        backgroundView?.visibility = View.GONE
        // Hidden just before capture so the floating panel is not in the image; both result
        // callbacks show it again.
        LaunchGame.windowManage.hide("OperationPanelFloatWindow")
    }

    override fun onScreenshotComplete() {

        stopMediaService()
    }

    override fun onScreenshotFailure(exception: Exception) {
        LaunchGame.windowManage.show("OperationPanelFloatWindow")
      AutoSize.cancelAdapt(this)
        // A null exception message is shown as the text "null".
        Toast.makeText(this,exception.message.toString(),Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun onScreenshotSucceed(bitmap: Bitmap) {
        LaunchGame.windowManage.show("OperationPanelFloatWindow")
        topTipsView?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        loadingTips?.text = "正在识别二维码中,请稍后..."
        backgroundView?.visibility = View.VISIBLE
        // Only a true result reaches handlerBitmap; on false, a non-empty message is toasted and
        // the loading view stays visible.
        YiDunSDK.checkEnvironment(4) { z, msg, _ ->
            if (!z ) {
                if (!TextUtils.isEmpty(msg))  toast(msg)
            }
            if (z )handlerBitmap(bitmap)

        }

    }
}
