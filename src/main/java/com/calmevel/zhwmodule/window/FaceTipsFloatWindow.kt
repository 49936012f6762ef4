/*
 * Floating step-by-step guide that pages through images in a ViewPager2, with a dot indicator and
 * a bottom bar whose left and right handlers move between pages. initBanner builds the image list
 * once and sizes the indicator from it. The page callback, the bottom bar labels and the
 * navigation bounds are all keyed to that same list's size. On the last page the right action
 * dismisses the window through LaunchGame.windowManage using TAG.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zhwmodule.widget.BottomActionView
import com.to.aboomy.pager2banner.IndicatorView
import kotlin.math.max
import kotlin.math.min

class FaceTipsFloatWindow : FrameLayout {
    private val continueBtn : BottomActionView
    private val viewPager : ViewPager2
    private val indicatorView : IndicatorView

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_face_tips, this)
        continueBtn = findViewById<BottomActionView>(R.id.bottom_action)!!
        viewPager = findViewById<ViewPager2>(R.id.view_pager)!!
        indicatorView = findViewById<IndicatorView>(R.id.view_indicator)!!

        initBanner()
    }

    private fun initBanner() {
        // The list always starts with two drawables, so it has at least two pages. Extra entries
        // are appended only for one specific package name.
        val bannerData = arrayListOf<Int>().apply {
            add(R.drawable.module_zhw_face_1)
            add(R.drawable.module_zhw_face_2)
            if (LaunchGame.config.packageName == "com.tencent.tmgp.pubgmhd"){
                addAll(ResUtils.getDeviceFaceTipsUrl())
            }
        }
        val imageAdapter = BannerImageAdapter()

        // The indicator count must match bannerData.size, because the adapter gets the same list
        // later.
        indicatorView.initIndicatorCount(bannerData.size)
        indicatorView.setIndicatorColor(ContextCompat.getColor(indicatorView.context, R.color.c_808EB2))
            .setIndicatorSpacing(4f)
            .setIndicatorRadius(2f)
            .setIndicatorRatio(1f)
            .setIndicatorSelectorColor(ContextCompat.getColor(indicatorView.context, R.color.c_808EB2))//选中颜色
            .setIndicatorSelectedRatio(3f)

        viewPager.adapter= imageAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With two pages, page 0 shows 下一步 with false and page 1 is last, showing 我已知晓
                // with true. Middle pages exist only when extras were added.
                if (position == 0) {
                    continueBtn.update("下一步", false)
                } else if (position == bannerData.size - 1) {
                    continueBtn.update("我已知晓", true)
                } else {
                    continueBtn.update("下一步", true)
                }
            }
        })

        imageAdapter.setNewData(bannerData)

        // Sets the first page's state up front, matching what onPageSelected gives for position 0.
        continueBtn.update("下一步", false)

        continueBtn.onHandler ({ //right
            if (viewPager.currentItem == bannerData.size - 1) {
                LaunchGame.windowManage.dismiss(TAG)
            } else {
                // Clamps to the last index, so from page 0 of 2 this moves to page 1.
                viewPager.currentItem = max(
                    0,
                    min(viewPager.currentItem + 1, bannerData.size - 1)
                )
            }
        }, { //left
            // At page 0 this stays at 0 instead of going negative.
            viewPager.currentItem = max(
                0,
                viewPager.currentItem - 1
            )
        })
    }


    companion object{
        const val TAG = "FaceTipsFloatWindow"
    }

    class BannerImageAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.module_zhw_float_item_image) {

        /**
         * Each item is a drawable resource id set straight on the item's imageView.
         */
        override fun convert(helper: BaseViewHolder, item: Int) {
            helper.setImageResource(R.id.imageView, item)
        }
    }
}
