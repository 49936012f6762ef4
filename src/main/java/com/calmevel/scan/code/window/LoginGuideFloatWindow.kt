package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.network.ApiService
import com.calmevel.scan.code.utils.ResUtils
import com.to.aboomy.pager2banner.IndicatorView
import com.vallario.network.request.ApiRequest
import com.vallario.widget.widget.RoundTextView

/**
 * 上号引导 浮窗: a step-by-step guide paged by a ViewPager2. The two buttons act on their tag
 * strings, which change with the selected page; the last page (or "不再提示") reports the course
 * and hands over to the operation panel.
 */
class LoginGuideFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {

    private val bannerView: ViewPager2
    private val indicatorView: IndicatorView
    private val lastStep: RoundTextView
    private val nextStep: TextView
    private var adapter: FloatBannerNetworkResAdapter? = null

    init {
        inflate(context, R.layout.float_login_guide, this)
        bannerView = findViewById<ViewPager2>(R.id.viewPager)!!
        indicatorView = findViewById<IndicatorView>(R.id.indicatorView)!!
        lastStep = findViewById<RoundTextView>(R.id.lastStep)!!
        nextStep = findViewById<TextView>(R.id.nextStep)!!
        lastStep.setOnClickListener(this)
        nextStep.setOnClickListener(this)
        initBanner()
    }

    /**
     * The guide is dismissed first, then the operation panel is shown in its before-login state.
     */
    private fun closeCurrentWindow() {
        ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
        ScanCodeLoginStatusManage.windowManage.showOperationPanel(context)
        ScanCodeLoginStatusManage.windowManage.showOperationPanelLoginBefore(context)
    }

    private fun initBanner() {
        val localList = ResUtils.getUrlByPackageName()
        indicatorView.initIndicatorCount(localList.size)
        indicatorView.setIndicatorSpacing(8f)
        indicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.white))
        indicatorView.setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(localList)
        bannerView.adapter = adapter
        bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                indicatorView.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
                if (position == 0) {   //第一张
                    lastStep.visibility = View.GONE
                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "下一步"
                    nextStep.tag = "nextStep"
                    // "不再提示" is offered on the first page once the guide was seen twice.
                    val remindNumberOfTimes = ScanCodeLoginStatusManage.config.userCourse?.number ?: 0
                    if (remindNumberOfTimes >= 2) {
                        lastStep.visibility = View.VISIBLE
                        lastStep.text = "不再提示"
                        lastStep.tag = "notPrompt"
                        lastStep.setViewBackgroundColor(ContextCompat.getColor(context, R.color.sc_primaryColor))
                    }
                } else if (position == localList.size - 1) { //最后一张
                    lastStep.visibility = View.VISIBLE
                    lastStep.text = "上一步"
                    lastStep.tag = "lastStep"
                    lastStep.setViewBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "我已知晓"
                    nextStep.tag = "end"
                } else {
                    lastStep.visibility = View.VISIBLE
                    lastStep.text = "上一步"
                    lastStep.tag = "lastStep"
                    lastStep.setViewBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "下一步"
                    nextStep.tag = "nextStep"
                }
            }
        })
    }

    /**
     * Reports the guide as seen; status 1 also asks not to show it again. The request is not
     * awaited.
     */
    private fun courseAdd(status: Int?) {
        val userCourse = ScanCodeLoginStatusManage.config.userCourse
        val params = HashMap<String, Any>().apply {
            put("courseType", userCourse?.courseType ?: 0)
            put("gameId", userCourse?.gameId ?: "")
            status?.let { put("status", it) }
        }
        ApiRequest.safeApiRequest<Any> {
            setApi {
                ApiRequest.getApiService("ZHW_API_URL", ApiService::class.java).courseAdd(params)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.lastStep -> {
                if (view.tag == "lastStep") {
                    bannerView.currentItem = bannerView.currentItem - 1
                } else if (view.tag == "notPrompt") {
                    courseAdd(1)
                    closeCurrentWindow()
                }
            }

            R.id.nextStep -> {
                if (view.tag == "nextStep") {
                    bannerView.currentItem = bannerView.currentItem + 1
                } else if (view.tag == "end") {
                    courseAdd(null)
                    closeCurrentWindow()
                }
            }
        }
    }

    companion object {
        const val TAG = "LoginGuideFloatWindow"
    }
}
