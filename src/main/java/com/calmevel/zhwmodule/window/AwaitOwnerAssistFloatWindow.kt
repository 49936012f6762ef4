/*
 * Floating view that inflates its layout, shows a time text above an auto-turning banner, and
 * offers a close button. The constructor binds the child views before calling initData, because
 * the banner setup reads bannerView. Callers change the text through updateTime, and the close
 * button hands this view's TAG to LaunchGame.windowManage.closeFloat.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.zhwmodule.R
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.scan.code.utils.ResUtils
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class AwaitOwnerAssistFloatWindow : FrameLayout, View.OnClickListener {
    private val timeView: TextView
    private val bannerView: Banner
    private val closeFloatBtn: ImageView
    private var adapter: FloatBannerNetworkResAdapter? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_await_owner_assist, this)
        // The !! makes construction throw if the inflated layout lacks any of these ids.
        timeView = findViewById<TextView>(R.id.timeView)!!
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
        initData()
    }

    private fun initData() {
        // Unselected dots are white and the current dot uses main_color.
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.main_color))

        adapter = FloatBannerNetworkResAdapter().apply {
            addData(ResUtils.getUrlByPackageName())
        }
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // Falls back to 4000 ms when the config bean, its globalTime or bannerLoopInterval is
        // null.
        bannerView.setAutoTurningTime(SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval?: 4000L)
        bannerView.startTurning()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.closeFloatBtn) {
            LaunchGame.windowManage.closeFloat(context, TAG)
        }
    }

    /**
     * A null time is ignored, so the previous text stays on screen.
     */
    fun updateTime(time : String?) {
        time?.let {
            timeView.text = it
        }
    }

    companion object{
        const val TAG = "AwaitOwnerAssistFloatWindow"
    }
}
