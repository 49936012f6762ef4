/*
 * Overlay for the cloud game screen that hosts the in-game panel, a common tips view, a
 * full-screen tip, a renewal tips view and one common dialog at a time. initData must run with the
 * video view and config before the panel is set up, and only its first call takes effect. The show
 * and update methods mostly forward to the bound child views, replacing null arguments with
 * defaults.
 */
package com.calmevel.cloud.game.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.databinding.ViewCloudGameBinding
import com.calmevel.cloud.game.dialog.CommonDialog
import com.haima.hmcp.widgets.HmcpVideoView

class CloudGameView : FrameLayout, View.OnClickListener {
    private val viewBind: ViewCloudGameBinding
    /**
     * Guards initData so that the video view and config from the first call are the ones kept.
     */
    private var isInit = false
    /**
     * Readable from outside but assigned only by initData, so it stays null until that runs.
     */
    var config: CloudGameConfigBean? = null
        private set
    private var videoView: HmcpVideoView? = null
    /**
     * Holds the dialog last shown so the next showCommonDialog can dismiss it, keeping at most one
     * dialog from this view on screen.
     */
    private var lastDialog: CommonDialog? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        viewBind = ViewCloudGameBinding.inflate(LayoutInflater.from(context))
        addView(viewBind.root)

    }

    private fun initView() {

    }

    fun showCommonDialog(
        title: String? = "",
        desc: String? = "",
        okText: String? = "",
        cancelText: String? = "",
        autoExitTime: Long? = 0,
        time: Long? = 0,
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        cancelCallback: (() -> Unit)? = {},
        okCallback: (() -> Unit)? = {}
    ) {
        lastDialog?.dismiss()
        // The callbacks go to CommonDialog in ok-then-cancel order, which is the reverse of this
        // method's parameter order.
        CommonDialog(context, title,desc,okText,cancelText,autoExitTime, time,confirmRouter,cancelRouter,okCallback,cancelCallback).let {
            lastDialog=it
            it.showDialog()
        }

    }

    fun showCommonTips(tips: String?, time: Long? = 0,  duration: Long?) {
        // A null tips value shows nothing; time and duration are forwarded as given.
        tips?.let {
            viewBind.commonTipsView.showCommonTips(it,time,duration)
        }
    }

    fun showFullTipsNoClose(tips: String?) {
        // The background is white when CloudGameSDK.applicationEvnValue equals 2 and white_40
        // otherwise; a null tips value shows an empty text.
        if (CloudGameSDK.applicationEvnValue==2) viewBind.fullTips.setBackgroundColor(ContextCompat.getColor(context,R.color.white)) else viewBind.fullTips.setBackgroundColor(ContextCompat.getColor(context,R.color.white_40))
        viewBind.fullTips.visibility = VISIBLE
        viewBind.fullTips.text = tips?:""
    }

    fun hideFullTipsNoClose() {
        viewBind.fullTips.visibility = GONE
    }


    fun hideRenewalTipsView(){
        viewBind.renewalTipsView.hide()
    }
    fun initData(view: HmcpVideoView, config: CloudGameConfigBean) {
        if (isInit) {
            return
        } else {
            isInit = true
        }
        this.videoView = view
        this.config = config
        viewBind.gamePanelView.initView(config, view)
        initView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            else -> {

            }
        }
    }



    fun showRenewalTips(
        desc: String?,
        confirmBtn: String? = "确定",
        cancelBtn: String? = "取消",
        confirmRouter: String? = "",
        cancelRouter: String? = "",
        countDownRouter: String? = "",
        time: Long? = 0,
        cancelCallback: () -> Unit = {},
        confirmCallback: () -> Unit = {}
    ) {
        // The routers are forwarded as confirm, countDown, cancel, which differs from this
        // method's own parameter order.
        viewBind.renewalTipsView.showRenewalTips(
            desc,
            confirmBtn,
            cancelBtn,
            confirmRouter, countDownRouter,cancelRouter, time,
            cancelCallback,
            confirmCallback
        )
    }

    fun updateCountdownTime(time: Long?) {
        // A null time is sent to the panel as 0.
        viewBind.gamePanelView.updateTimer(time?:0L)
    }


    fun updateDelayInfo(delay: String?) {
        // A null delay is sent to the panel as "0".
        viewBind.gamePanelView.updateDelayInfo(delay?:"0")
    }

    fun updateResolutionInfo(curRate: String?) {
        viewBind.gamePanelView.updateResolutionInfo(curRate)
    }
}
