/*
 * A floating view that shows a sliding banner of resource URLs with a page indicator and a close
 * button. The constructor inflates the layout, finds the child views, registers the close click
 * and then sets up the banner. Tapping the close button asks LaunchGame.windowManage to dismiss
 * the window under TAG.
 */
package com.calmevel.zhwmodule.window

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
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

class LoginGameDescriptionFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {

    companion object {
        /**
         * This key is passed to windowManage.dismiss when the close button is tapped.
         */
        const val TAG = "LoginGameDescriptionFloatWindow"
    }

    private val bannerView:Banner
    private val indicatorView:IndicatorView
    private val closeBtn:ImageView

    private var adapter: FloatBannerNetworkResAdapter? = null

    /**
     * The layout must be inflated before the findViewById calls; the !! makes construction throw
     * if the layout lacks any of the three ids.
     */
    init {
        inflate(context, R.layout.module_zhw_float_login_game_description, this)
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        indicatorView = findViewById<IndicatorView>(R.id.indicatorView)!!
        closeBtn = findViewById<ImageView>(R.id.closeBtn)!!

        closeBtn.setOnClickListener(this)

        initBanner()

    }



    /**
     * Sets the indicator colours (white dots with main_color for the current page), fills the
     * adapter from ResUtils, links the indicator and adapter, and starts automatic turning.
     */
    private fun initBanner() {
        indicatorView.indicatorColor = ContextCompat.getColor(
            context,
            R.color.white
        )
        indicatorView.indicatorSelectorColor = ContextCompat.getColor(
            context,
            R.color.main_color
        )
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(ResUtils.getUrlByPackageName())
        bannerView.setIndicator(indicatorView, false)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)

        // Each missing step in sysConfigBean, globalTime or bannerLoopInterval falls back to 4000.
        bannerView.setAutoTurningTime(SystemConfigUtils.sysConfigBean?.globalTime?.bannerLoopInterval ?: 4000)
        bannerView.startTurning()
    }

    /**
     * Only closeBtn registers this listener, so clicks with any other id do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> {
                LaunchGame.windowManage.dismiss(LoginGameDescriptionFloatWindow.TAG)
            }
        }
    }



}
