/*
 * Shows a floating window with an auto-playing banner and two ways out. Construction inflates the
 * layout and binds the views. The back-app button closes every float window, and the close icon
 * closes only this one by TAG. The banner is filled with URLs from ResUtils.getUrlByPackageName,
 * given an indicator and set turning at a configured interval.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.utils.ResUtils
import com.vallario.widget.button.AppButton
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class OwnerAssistTimeOutFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet),
    View.OnClickListener {
    private val bannerView: Banner
    /**
     * Assigned once in initBanner during construction, so later code sees it non-null.
     */
    private var adapter: FloatBannerNetworkResAdapter? = null
    private val backAppBtn: AppButton
    private val closeFloatBtn: ImageView

    init {
        inflate(context, R.layout.float_owner_assist_time_out, this)
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        backAppBtn = findViewById<AppButton>(R.id.backAppBtn)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
        // Closes all float windows, not just this one, unlike closeFloatBtn.
        backAppBtn.setOnEnableClickEvent {
            ScanCodeLoginStatusManage.closeAllFloatWindow()
        }
        initBanner()
    }

    private fun initBanner() {
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))

        // The adapter is filled before it is attached, so the banner starts with its full data
        // set.
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getUrlByPackageName())
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Falls back to 3000 when modelBridge, its global time info or bannerLoopInterval is null.
        bannerView.setAutoTurningTime(ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.bannerLoopInterval ?: 3000)
        // Started after the interval is set, so the first turn already uses it.
        bannerView.startTurning()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeFloatBtn -> {
                // Closes only the window registered under this TAG.
                ScanCodeLoginStatusManage.windowManage.closeFloat(context, TAG)
            }
        }
    }

    companion object {
        const val TAG = "OwnerAssistTimeOutFloatWindow"
    }
}
