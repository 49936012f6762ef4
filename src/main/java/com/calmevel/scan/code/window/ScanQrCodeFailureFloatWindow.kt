package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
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
 * 未识别到二维码 浮窗: a banner of how to take the screenshot, filled from
 * ResUtils.getScanFailureUrlRes(); its close button dismisses only this window.
 */
class ScanQrCodeFailureFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {

    private val bannerView: Banner
    private val indicatorView: IndicatorView
    private val closeBtn: TextView
    private var adapter: FloatBannerNetworkResAdapter? = null

    init {
        inflate(context, R.layout.float_scan_qr_code_failure, this)
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        indicatorView = findViewById<IndicatorView>(R.id.indicatorView)!!
        closeBtn = findViewById<TextView>(R.id.closeBtn)!!
        closeBtn.setOnClickListener(this)
        initBanner()
    }

    private fun initBanner() {
        indicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.white))
        indicatorView.setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getScanFailureUrlRes())
        bannerView.setIndicator(indicatorView, false)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        bannerView.setAutoTurningTime(ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.bannerLoopInterval ?: 4000L)
        bannerView.startTurning()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> {
                ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
            }
        }
    }

    companion object {
        const val TAG = "ScanQrCodeFailureFloatWindow"
    }
}
