/*
 * Shows a floating window for a failed QR-code scan, with a rotating image banner and a text close
 * button. It follows the owner time-out window's pattern but differs in three ways. The indicator
 * comes from the inflated layout rather than being built in code. The images come from
 * ResUtils.getScanFailureUrlRes. Closing dismisses only this window by TAG.
 */
package com.calmevel.zhwmodule.window

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zhwmodule.R
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.scan.code.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

@SuppressLint("ViewConstructor")
class ScanQrCodeFailureFloatWindow @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {
    companion object {
        const val TAG = "ScanQrCodeFailureFloatWindow"
    }

    @JvmField val bannerView: Banner
    /**
     * Taken from the layout, so initBanner styles it in place rather than creating one.
     */
    @JvmField val indicatorView: IndicatorView
    @JvmField val closeBtn: AppCompatTextView
    /**
     * Nullable but always assigned by initBanner during construction.
     */
    @JvmField var adapter: FloatBannerNetworkResAdapter? = null


    init {
        inflate(context, R.layout.module_zhw_float_scan_qr_code_failure, this)
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        indicatorView = findViewById<IndicatorView>(R.id.indicatorView)!!
        closeBtn = findViewById<AppCompatTextView>(R.id.closeBtn)!!
        closeBtn.setOnClickListener(this)
        // Must follow the lookups above, since it styles indicatorView and configures bannerView.
        initBanner()

    }

    private fun initBanner() {
        indicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.white))
        indicatorView.setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.main_color))

        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getScanFailureUrlRes())

        // The indicator already sits in the inflated layout and is passed with false, unlike the
        // one-argument call used with the code-built indicator.
        bannerView.setIndicator(indicatorView, false)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // The interval falls back to 4000 when any link in the config chain is null.
        bannerView.setAutoTurningTime(
            SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval ?: 4000
        )
        // Rotation starts during construction.
        bannerView.startTurning()

    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> {
                // Removes only this window; other float windows stay open.
                LaunchGame.windowManage.dismiss(TAG)
            }
        }
    }
}
