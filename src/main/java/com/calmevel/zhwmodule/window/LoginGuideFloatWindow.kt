/*
 * A paged login guide that shows resource URLs in a ViewPager2, with the indicator following each
 * page change. onPageSelected sets the label, visibility and tag of the two buttons for the
 * current page. onClick reads those tags to decide what a tap does: move one page, or send a
 * courseAdd request and close. The tags are the only state that links the two methods, so a tag
 * written in onPageSelected must match a string compared in onClick. Closing dismisses this window
 * and then asks windowManage to show the operation panels.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.calmevel.zhwmodule.R
import com.calmevel.scan.code.adapter.FloatBannerNetworkResAdapter
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.net.ZhwApiServiceKt
import com.calmevel.scan.code.utils.ResUtils
import com.vallario.network.request.ApiRequest
import com.vallario.widget.widget.RoundTextView
import com.to.aboomy.pager2banner.IndicatorView

class LoginGuideFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), View.OnClickListener {

    companion object {
        /**
         * This key is passed to windowManage.dismiss in closeCurrentWindow.
         */
        const val TAG = "LoginGuideFloatWindow"
    }

    private var bannerView:ViewPager2
    private var indicatorView:IndicatorView
    private var lastStep:RoundTextView
    private var nextStep:TextView

    private var adapter: FloatBannerNetworkResAdapter? = null

    /**
     * Inflation must come before the lookups, and initBanner runs last because its page callback
     * uses all four views.
     */
    init {
        inflate(context, R.layout.module_zhw_float_login_guide, this)
        bannerView = findViewById<ViewPager2>(R.id.viewPager)!!
        indicatorView = findViewById<IndicatorView>(R.id.indicatorView)!!
        lastStep = findViewById<RoundTextView>(R.id.lastStep)!!
        nextStep = findViewById<TextView>(R.id.nextStep)!!

        lastStep.setOnClickListener(this)
        nextStep.setOnClickListener(this)

        initBanner()

    }

    /**
     * Both final actions ("notPrompt" and "end") end here. The window is dismissed first, then
     * both operation panels are requested.
     */
    private fun closeCurrentWindow(){
        LaunchGame.windowManage.dismiss(TAG)
        LaunchGame.windowManage.showOperationPanel(context)
        LaunchGame.windowManage.showOperationPanelLoginBefore(context)
    }



    private fun initBanner() {
        // One list supplies the indicator count and the adapter data, and its size decides which
        // position counts as the last page.
        val localList = ResUtils.getUrlByPackageName()
        indicatorView.initIndicatorCount(localList.size)
        indicatorView.indicatorSpacing = 8f
        indicatorView.indicatorColor = ContextCompat.getColor(
            context,
            R.color.white
        )
        indicatorView.indicatorSelectorColor = ContextCompat.getColor(
            context,
            R.color.main_color
        )
        adapter = FloatBannerNetworkResAdapter()
        adapter?.addData(localList)
        bannerView.adapter = adapter
        // The indicator gets no pager of its own, so every scroll event is forwarded to it here.
        bannerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                indicatorView.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // On the first page the back button is hidden unless the guide has already been shown
            // twice. On the last page the forward button becomes the finish button, and every page
            // in between shows plain back and next buttons.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorView.onPageSelected(position)

                if (position ==0){   //第一张
                    lastStep.visibility = View.GONE
                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "下一步"
                    nextStep.tag = "nextStep"

                    // A missing userCourse counts as 0 views. For example, number = 2 shows the
                    // "不再提示" button tagged notPrompt, while number = 1 leaves lastStep hidden.
                    val remindNumberOfTimes = LaunchGame.config.userCourse?.number?:0

                    if (remindNumberOfTimes >= 2){
                        lastStep.visibility = View.VISIBLE
                        lastStep.text = "不再提示"
                        lastStep.tag = "notPrompt"
                        lastStep.setViewBackgroundColor(context.resources.getColor(R.color.c_60B2FF))

                    }

                }else if(position==localList.size-1){ //最后一张
                    // Restores the white background, since the first page may have given lastStep
                    // the blue "don't prompt" colour.
                    lastStep.visibility = View.VISIBLE
                    lastStep.text = "上一步"
                    lastStep.tag = "lastStep"
                    lastStep.setViewBackgroundColor(context.resources.getColor(R.color.white))

                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "我已知晓"
                    nextStep.tag = "end"
                }else{
                    // Middle pages use the same back setup as the last page but keep the next tag.
                    lastStep.visibility = View.VISIBLE
                    lastStep.text = "上一步"
                    lastStep.tag = "lastStep"
                    lastStep.setViewBackgroundColor(context.resources.getColor(R.color.white))
                    nextStep.visibility = View.VISIBLE
                    nextStep.text = "下一步"
                    nextStep.tag = "nextStep"
                }
            }
        })
    }

    override fun onClick(view: View) {

        // The service is looked up under the "ZHW_HOST" key on every click.
        val mService: ZhwApiServiceKt = ApiRequest.getApiService("ZHW_HOST", ZhwApiServiceKt::class.java)

        when (view.id) {
            R.id.lastStep -> {
                // A "lastStep" tag moves back one page, and that page's onPageSelected then resets
                // both buttons.
                if (view.tag == "lastStep"){
                    bannerView.currentItem = bannerView.currentItem -1
                }else if (view.tag == "notPrompt"){

                    // The request sends status 1 along with the course fields. A missing
                    // courseType becomes 0 and a missing gameId becomes "".
                    ApiRequest.safeApiRequest {
                        api = {
                            mService.courseAdd(
                                HashMap<String, Any>().apply {
                                    put("courseType",LaunchGame.config.userCourse?.courseType ?: 0)
                                    put("gameId",LaunchGame.config.userCourse?.gameId ?: "")
                                    put("status",1)
                                }
                            )
                        }
                    }
                    // The window closes straight after the request is started; this code does not
                    // read its result.
                    closeCurrentWindow()
                }
            }
            R.id.nextStep -> {
                if (view.tag == "nextStep"){
                    // Only pages before the last one carry this tag, so the step stays within the
                    // list.
                    bannerView.currentItem = bannerView.currentItem +1
                }else if (view.tag == "end"){
                    // The request sends the same fields as "notPrompt" but without a status entry.
                    ApiRequest.safeApiRequest {
                        api = {
                            mService.courseAdd(
                                HashMap<String, Any>().apply {
                                    put("courseType",LaunchGame.config.userCourse?.courseType ?: 0)
                                    put("gameId",LaunchGame.config.userCourse?.gameId ?: "")
                                }
                            )
                        }
                    }
                    closeCurrentWindow()
                }
            }
        }
    }

}
