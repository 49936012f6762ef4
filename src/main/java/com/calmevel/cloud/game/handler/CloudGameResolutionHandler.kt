/*
 * Picks a stream resolution once per rental order. If the SDK already holds a saved resolution id
 * for the order, matching is skipped. Otherwise it listens to the SDK's video-delay samples and
 * steps the resolution down whenever delay or packet loss is too high. After enough samples it
 * saves the current resolution and unregisters. In both cases the floating button is then shown
 * and the delay-info handler is started. isMatching stops a second run, and isSwitchResolution
 * blocks new downgrades until the pending switch reports back.
 */
package com.calmevel.cloud.game.handler

import android.app.Activity
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.Resolution
import com.calmevel.cloud.game.utils.LogcatUtils
import com.calmevel.cloud.game.utils.ResolutionUtils
import com.calmevel.cloud.game.view.CloudGameView
import com.calmevel.cloud.game.view.FloatingBallView
import com.haima.hmcp.beans.VideoDelayInfo
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 云游戏画面清晰度处理工具
 */
class CloudGameResolutionHandler(
    private val activity: Activity,
    private val videoView: HmcpVideoView,
    private val customView: CloudGameView
) {

    /**
     * Both limits use a strict greater-than, so exactly 30 ms delay or exactly 3.0% loss does not
     * trigger a downgrade.
     */
    private val NET_DELAY = 30
    private val PACKETS_LOST_RATE = 3F
    /**
     * Counts delay samples and is never reset, so a handler instance runs one matching pass.
     */
    private var currentCount = 0

    /**
     * Any exception while converting the loss rate is treated as 0%, so an unreadable value never
     * causes a downgrade.
     */
    private fun getPacketsLostRate(delayInfo: VideoDelayInfo): Float {
        return try {
            delayInfo.packetsLostRate.toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            0F
        }
    }

    //延迟大于30ms或丢包率大于3%时向下切换
    //如果不稳定立即切换画质
    private fun matchOptimalResolution(delayInfo: VideoDelayInfo) {
        //正在切换清晰度时不再切换
        if (isSwitchResolution) return
        //延迟>30ms或丢包率过高，则需要切换清晰度
        if (delayInfo.netDelay > NET_DELAY) {
            // Delay is checked first and loss only in the else branch, so one sample starts at
            // most one switch.
            switchLowerResolution()
        } else if (getPacketsLostRate(delayInfo) > PACKETS_LOST_RATE) {
            switchLowerResolution()
        }
    }

    private fun startMatchOptimalResolution(callback: () -> Unit) {
        LogcatUtils.log("开始匹配最佳清晰度")
        // Samples with currentCount 0 through 10 (11 samples) are used for matching. The 12th
        // sample, with currentCount 11, saves the resolution, unregisters the callback and runs
        // the completion callback.
        CloudGameSDK.setOnVideoDelayCallback { delayInfo: VideoDelayInfo ->
            //当前网络延迟
            LogcatUtils.log("当前网络延迟: " + delayInfo.netDelay + "ms, 丢包率: " + delayInfo.packetsLostRate + "%")
            //匹配超过10次后结束
            if (currentCount > 10) {
                // If the view has no current resolution, the id of Resolution.超清 is saved instead.
                CloudGameSDK.saveTheOrderResolution(
                    videoView.curResolution?.id ?: Resolution.超清.id.toString()
                )
                //取消回调
                CloudGameSDK.setOnVideoDelayCallback(null)
                //回调结束
                callback.invoke()
            } else {
                matchOptimalResolution(delayInfo)
            }
            // The counter is incremented after the check, including on the final sample.
            currentCount++
        }
    }

    /**
     * 切换次优清晰度
     */
    private fun switchLowerResolution() {
        // A null current resolution, or one already at 流畅, means no switch happens.
        val resolutionInfo = videoView.curResolution
        //如果当前清晰度不为null且不是流畅
        if (resolutionInfo != null && resolutionInfo.id != Resolution.流畅.id.toString()) {
            val currentResolutionId = resolutionInfo.id
            //因为清晰度越高ID越小，所以需要向下切换
            val betterResolutionId = (currentResolutionId.toInt() + 1).toString()
            LogcatUtils.log("当前清晰度:${resolutionInfo.id} 向下切换到:$betterResolutionId")
            // The flag is set before the asynchronous switch, so samples that arrive meanwhile are
            // ignored. The callback clears it and stores the reported id whether the switch
            // succeeded or not.
            isSwitchResolution = true
            //切换次优清晰度
            CloudGameSDK.switchResolution(betterResolutionId) { succeed, resolutionId, msg ->
                isSwitchResolution = false
                CloudGameSDK.optimalResolutionId = resolutionId
                LogcatUtils.log("切换清晰度结果: succeed=$succeed, msg=$msg")
            }
        }
    }

    /**
     * isMatching is never cleared, so later startHandler calls on this instance do nothing.
     */
    private var isMatching = false
    private var isSwitchResolution = false

    /**
     * 开始处理
     * @param floatRootView 悬浮球父布局
     * @param delayInfoHandler 网络延迟信息处理
     */
    fun startHandler(floatRootView: FloatingBallView, delayInfoHandler: CloudGameDelayInfoHandler?) {
        // Runs only when config is present and isRent is true.
        if (customView.config?.isRent == true && !isMatching) {
            isMatching = true
            //获取最佳清晰度
            val theOrderResolutionId = CloudGameSDK.getTheOrderResolution()
            LogcatUtils.log("开始匹配最佳清晰度，当前最佳清晰度ID:$theOrderResolutionId")
            // Both branches end with the same two calls: immediately when a saved id exists, or
            // after matching completes.
            if (!TextUtils.isEmpty(theOrderResolutionId)) {
                floatRootView.setFloatButtonGone(false, 1000)
                delayInfoHandler?.start()
                //非正式环境提示
                if (CloudGameSDK.applicationEvnValue != 2) {
                    ToastUtils.showShort("本单已匹配最佳清晰度:${ResolutionUtils.getResolutionNameById(theOrderResolutionId)} (正式环境不展示此提示)")
                }
            } else {
                //非正式环境提示
                if (CloudGameSDK.applicationEvnValue != 2) {
                    ToastUtils.showShort("正在匹配最佳清晰度，请稍后...(正式环境不展示此提示)")
                }
                startMatchOptimalResolution {
                    floatRootView.setFloatButtonGone(false, 1000)
                    delayInfoHandler?.start()
                }
            }
        }
    }
}
