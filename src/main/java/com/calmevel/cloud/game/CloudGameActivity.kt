/*
 * Runs a cloud game session in an activity built on BaseCloudGameActivity, which supplies config,
 * customView and launchGame. initData starts the loading animation, sets the orientation from
 * config and launches the game. On success the overlay view is filled from config and placed over
 * the HmcpVideoView, and the loading animation stops. jump starts the activity with the config
 * passed as the "config" extra, or shows a toast when the config is null.
 */
package com.calmevel.cloud.game

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.Toast

import com.calmevel.cloud.game.base.BaseCloudGameActivity
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.databinding.ActivityCloudGameBinding
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.widgets.HmcpVideoView

class CloudGameActivity : BaseCloudGameActivity() {
    private lateinit var viewBinding: ActivityCloudGameBinding

    override fun getViewBinding(): View {
        viewBinding = ActivityCloudGameBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initData() {
        viewBinding.loading.startAnim()
        // An orientaion of 0 means landscape, and any other value means portrait.
        requestedOrientation =
            if (config.orientaion == 0) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        launchGame()
    }

    override fun getVideoView(): HmcpVideoView {
        return viewBinding.videoView
    }

    override fun getCloudGameView(): CloudGameView {
        return CloudGameView(this).apply {
            id = R.id.cloudGameCustomView
        }
    }

    override fun launchGameSucceed() {
        customView.initData(viewBinding.videoView, config)
        // The view is removed before it is added, so a repeated success callback does not add a
        // view that already has a parent.
        viewBinding.videoView.removeView(customView)
        viewBinding.videoView.addView(customView)
        viewBinding.loading.stopAnim()
    }

    override fun firstFrameArrival() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading view is released after the base teardown has run.
        viewBinding.loading.release()
    }

    companion object {
        fun jump(context: Context, config: CloudGameConfigBean?) {
            if (config == null) {
                Toast.makeText(context, "配置异常，请稍后重试", Toast.LENGTH_SHORT).show()
                return
            }
            context.startActivity(
                Intent(context, CloudGameActivity::class.java).apply {
                    putExtra("config", config)
                }
            )
        }
    }
}
