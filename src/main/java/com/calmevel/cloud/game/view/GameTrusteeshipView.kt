/*
 * A top banner with a description, a completion button and a countdown timer, slid in and out by
 * show and hide over 500 ms. initView must run first: it keeps the config, wires the button's exit
 * path and starts the timer.
 */
package com.calmevel.cloud.game.view

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.databinding.ViewGameTrusteeshipBinding
import com.calmevel.cloud.game.enums.LaunchTypeEnum
import com.calmevel.cloud.game.expand.toColor
import com.haima.hmcp.widgets.HmcpVideoView

class GameTrusteeshipView @JvmOverloads constructor(
    context: android.content.Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val viewBind: ViewGameTrusteeshipBinding
    private var videoView: HmcpVideoView? = null
    private var config: CloudGameConfigBean?=null

    init {
        viewBind = ViewGameTrusteeshipBinding.inflate(LayoutInflater.from(context))
        addView(viewBind.root)
    }

    /**
     * Starts timerView only when playTime is positive; the countdown length comes from
     * countDownTimer, with null treated as 0.
     */
    private fun start() {
        if (config?.playTime?:0 > 0) {
            viewBind.timerView.start((config?.countDownTimer ?: 0).toLong())
        }
    }

    fun hide() {
        // Slides up by its own height and sets GONE only once the animation ends, so the view
        // stays visible while it moves.
        this.animate().translationY(-height.toFloat()).setDuration(500).withEndAction {
            visibility = GONE
        }.start()
    }

    fun initView(configBean: CloudGameConfigBean, view: HmcpVideoView) {
        this.videoView = view
        config = configBean
        viewBind.completeBtn.setOnClickListener {
            // Under launch type 云游戏托管, exiting first waits on an asynchronous authorization check;
            // any other launch type exits at once.
            if (CloudGameSDK.config?.launchType == LaunchTypeEnum.云游戏托管){
                CloudGameSDK.cloudGameRepo.checkAuthorizeStatus {isAuthorize, tradeCode ->
                    if (isAuthorize){
                        CloudGameSDK.exitGame()
                    }else{
                        // When not authorized, tradeCode becomes the dialog text and only the
                        // cancel button exits the game.
                        CloudGameSDK.showCommonDialog(
                            desc = tradeCode,
                            okText = "我知道了",
                            cancelText = "退出",
                            cancelCallback = {
                                CloudGameSDK.exitGame()
                            }
                        )
                    }
                }
            }else{
                CloudGameSDK.exitGame()
            }
        }
        viewBind.completeBtn.setTextColor(context.toColor(R.color.black))
        start()
    }

    fun show() {
        visibility = VISIBLE
        // Starts one full height above its resting place and slides down to 0; if the view has not
        // been laid out yet, height is 0 and it simply appears.
        this.translationY = -height.toFloat()
        this.animate().translationY(0f).setDuration(500).start()
    }

    /**
     * A null argument leaves the current text unchanged.
     */
    fun updateData(desc: String?, btn: String?) {
        desc?.let {
            viewBind.desc.text = it
        }
        btn?.let {
            viewBind.completeBtn.text = it
        }
    }
}
