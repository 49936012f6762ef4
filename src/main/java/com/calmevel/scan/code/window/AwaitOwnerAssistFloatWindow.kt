/*
 * Floating panel shown while waiting for the owner's assistance. It inflates a layout with a
 * countdown text, an auto-turning image banner and a close button. The banner is filled once, at
 * construction, from ResUtils.getUrlByPackageName(). It turns at the bridge's bannerLoopInterval.
 * Callers push new time text through updateTime, and the close button hands this class's TAG to
 * windowManage.closeFloat.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

/**
 * 等待玩家协助 浮窗
 */
class AwaitOwnerAssistFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {
    private val timeView: TextView
    private val bannerView: Banner
    private val closeFloatBtn: ImageView
    private var adapter: FloatBannerNetworkResAdapter? = null

    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.float_await_owner_assist, this)
        // Each lookup is asserted with !!, so construction throws if the inflated layout lacks any
        // of these ids.
        timeView = findViewById<TextView>(R.id.timeView)!!
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
        adapter = FloatBannerNetworkResAdapter()
        adapter!!.addData(ResUtils.getUrlByPackageName())
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // If modelBridge or its time info is null, the banner turns every 3,000 ms.
        bannerView.setAutoTurningTime(ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.bannerLoopInterval ?: 3_000L)
        bannerView.startTurning()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.closeFloatBtn) {
            ScanCodeLoginStatusManage.windowManage.closeFloat(context, TAG)
        }
    }

    fun updateTime(time: String?) {
        // A null time keeps the previous text on screen rather than clearing it.
        if (null != time) {
            timeView.text = time
        }
    }

    companion object {
        /**
         * Identifies this window when it is passed to the window manager.
         */
        const val TAG = "AwaitOwnerAssistFloatWindow"
    }
}
