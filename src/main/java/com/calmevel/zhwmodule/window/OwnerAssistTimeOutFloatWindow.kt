/*
 * Shows a floating window with an auto-rotating banner of network images and two ways out. The
 * back button closes every float window, and the close icon closes only this one by its TAG. The
 * constructor inflates the layout, binds the children, attaches the listeners and finally builds
 * the banner, so rotation starts as soon as the view is created.
 */
package com.calmevel.zhwmodule.window

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zhwmodule.R
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.scan.code.utils.ResUtils
import com.vallario.widget.button.AppButton
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

@SuppressLint("ViewConstructor")
class OwnerAssistTimeOutFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), View.OnClickListener {
    companion object {
        const val TAG = "OwnerAssistTimeOutFloatWindow"
    }

    @JvmField val bannerView: Banner
    @JvmField val backAppBtn: AppButton
    @JvmField val closeFloatBtn: ImageView
    /**
     * Nullable and assigned only in initBanner, which the constructor always calls before the
     * banner can read it.
     */
    @JvmField var adapter: FloatBannerNetworkResAdapter? = null

    init {
        inflate(context, R.layout.module_zhw_float_owner_assist_time_out, this)
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        backAppBtn = findViewById<AppButton>(R.id.backAppBtn)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
        backAppBtn.setOnEnableClickEvent {
            LaunchGame.windowManage.closeAllFloatWindow()
        }
        initBanner()
    }

    private fun initBanner() {
        // The indicator is built in code here, not taken from the layout: white for unselected
        // dots, main_color for the selected one.
        val indicatorView: IndicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.main_color))

        adapter = FloatBannerNetworkResAdapter()
        // The banner's images come from ResUtils.getUrlByPackageName.
        adapter?.addData(ResUtils.getUrlByPackageName())

        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // If sysConfigBean, globalTime or bannerLoopInterval is null, the interval falls back to
        // 4000.
        bannerView.setAutoTurningTime(SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval?:4000)
        bannerView.startTurning()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeFloatBtn -> {
                // Unlike the back button, this closes only this window, passing the context along
                // with TAG.
                LaunchGame.windowManage.closeFloat(context, TAG)
            }
        }
    }
}
