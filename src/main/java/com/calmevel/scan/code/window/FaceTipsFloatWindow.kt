/*
 * Verification tips panel that shows either a GIF or an image banner, chosen once at construction
 * by what the model bridge returns. A non-zero GIF resource from gameFaceTipsGifRes hides the
 * banner and plays the GIF. Otherwise the banner is filled from gameFaceTipsRes and turns
 * automatically. The continue button dismisses the panel by TAG.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.adapter.FloatImageAdapter
import com.calmevel.scan.code.login.R
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 过验证提示 浮窗
 */
class FaceTipsFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private val continueBtn: TextView
    private val bannerView: Banner
    private val gifView: GifImageView
    private var adapter: FloatImageAdapter? = null
    private var gifDrawable: GifDrawable? = null

    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.float_face_tips, this)
        continueBtn = findViewById<TextView>(R.id.continueBtn)!!
        bannerView = findViewById<Banner>(R.id.bannerView)!!
        gifView = findViewById<GifImageView>(R.id.gifView)!!
        continueBtn.setOnClickListener {
            ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
        }
        initBanner()
    }

    private fun initBanner() {
        // A null bridge and a result of 0 both select the banner. For example, if the bridge
        // returns 0, the flow goes to showBanner.
        val gif = ScanCodeLogin.modelBridge?.gameFaceTipsGifRes() ?: 0
        if (gif != 0) {
            showGif(gif)
        } else {
            showBanner()
        }
    }

    private fun showBanner() {
        // Only one of the two views is visible at a time; showGif does the reverse.
        gifView.visibility = GONE
        bannerView.visibility = VISIBLE
        val indicatorView = IndicatorView(context)
            .setIndicatorColor(ContextCompat.getColor(context, R.color.white))
            .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
        adapter = FloatImageAdapter()
        // A missing bridge yields an empty list, which leaves the banner with no pages.
        adapter!!.addData(ScanCodeLogin.modelBridge?.gameFaceTipsRes() ?: arrayListOf())
        bannerView.setIndicator(indicatorView)
        bannerView.setAdapter(adapter)
        bannerView.setAutoPlay(true)
        // The turning interval falls back to 3,000 ms when the bridge or its time info is null.
        bannerView.setAutoTurningTime(ScanCodeLogin.modelBridge?.getGlobalTimeInfo()?.bannerLoopInterval ?: 3_000L)
        bannerView.startTurning()
    }

    private fun showGif(res: Int) {
        bannerView.visibility = GONE
        gifView.visibility = VISIBLE
        // The drawable is built once per window and reused on later calls.
        if (null == gifDrawable) {
             gifDrawable = GifDrawable(resources,res)
        }
        gifDrawable?.start()
        gifView.setImageDrawable(gifDrawable)

    }

    companion object {
        const val TAG = "FaceTipsFloatWindow"
    }
}
