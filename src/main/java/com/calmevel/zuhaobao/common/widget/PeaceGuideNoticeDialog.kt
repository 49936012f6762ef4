/*
 * Shows a bottom popup guide that explains how to handle a login verification prompt during play.
 * It fills a title, body, confirm button and optional cancel button from constructor strings. A
 * banner cycles two bundled guide images under a highlighted instruction line. Only when gameId
 * matches one game, a second banner loads device-tips images from ResUtils and a matching caption
 * appears. Confirm closes the popup and then runs commitRoute through RouterManage, while cancel
 * only closes it. Call showDialog to display it with back press, outside taps and drag dismissal
 * all turned off.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.game.GameEnum
import com.calmevel.router.RouterManage
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.DialogPeaceGuideNoticeBinding
import com.calmevel.zuhaobao.order.adapter.BannerImageAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView
import com.lxj.xpopup.XPopup

class PeaceGuideNoticeDialog(
    var mContext: Context,
    var gameId: String,
    var title: String,
    var content: String,
    var commit: String,
    var cancel: String,
    var commitRoute: String
) :
    BottomPopupView(mContext) {

    /**
     * Binds lazily because popupImplView only exists once XPopup has inflated getImplLayoutId's
     * layout, and the first read happens in onCreate, after that inflation.
     */
    private val viewBinding: DialogPeaceGuideNoticeBinding by lazy {
        DialogPeaceGuideNoticeBinding.bind(
            popupImplView
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_peace_guide_notice
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding.let {
            it.viewPagerCommon.setIndicator(
                IndicatorView(it.viewPagerCommon.context)
                    .setIndicatorColor(
                        ContextCompat.getColor(
                            it.viewPagerCommon.context,
                            com.just.agentweb.R.color.white
                        )
                    )
                    .setIndicatorSelectorColor(
                        ContextCompat.getColor(
                            it.viewPagerCommon.context,
                            R.color.white
                        )
                    )
            )
            // The first banner always shows the same two local drawables, whatever gameId is.
            val adapter = BannerImageAdapter()
            val mIndianGuideList = arrayListOf(
                R.drawable.ic_peace_indian_guide1,
                R.drawable.ic_peace_indian_guide2
            )
            adapter.addData(mIndianGuideList)
            it.viewPagerCommon.apply {
                setAdapter(adapter)
                // The corner radius of 4dp is turned into pixels for the current display density.
                setRoundCorners(ColorResolver.dpToPx(it.viewPagerCommon.context, 4f))
                setAutoPlay(true)
                // Pages turn every 3000 ms, and startTurning begins auto-play as soon as the popup
                // is created.
                setAutoTurningTime(3000)
                startTurning()
            }
            // Three colour calls, each placed right after a bracketed phrase, use
            // core_guide_highlight, and the app name in the second phrase is read from AppUtils
            // when the text is built.
            it.tvScanningTitle2.text = SpannableBuilders.create("若游戏时弹出登录验证弹框，请点击")
                .append("「开始验证」").setForegroundColor(ColorResolver.getColor(R.color.core_guide_highlight))
                .append("，打开方式请选择").append("「${AppUtils.getAppName()}」").setForegroundColor(ColorResolver.getColor(R.color.core_guide_highlight)).append("-")
                .append("「仅此一次」").setForegroundColor(ColorResolver.getColor(R.color.core_guide_highlight)).append("，具体见下图：")
                .build()
            // Only an exact id match shows the second caption and banner; any other id, including
            // an empty one, hides both.
            if (gameId == GameEnum.和平精英.id) {
                it.tvScanningPeace.visibility = View.VISIBLE
                it.viewPagerPeace.visibility = View.VISIBLE
                it.tvScanningPeace.text = "登录后「开始游戏」，如需设备验证，请按以下提示操作"
                //和平精英游戏流程
                it.viewPagerPeace.apply {
                    visibility = View.VISIBLE
                    setIndicator(
                        IndicatorView(context)
                            .setIndicatorColor(
                                ContextCompat.getColor(
                                    context,
                                    com.just.agentweb.R.color.white
                                )
                            )
                            .setIndicatorSelectorColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                    )
                    val adapter1 = BannerImageAdapter()
                    // Unlike the first banner, this one is fed whatever
                    // ResUtils.getDeviceFaceTipsUrl returns rather than bundled drawables.
                    adapter1.addData(ResUtils.getDeviceFaceTipsUrl())
                    setAdapter(adapter1)
                    setRoundCorners(ColorResolver.dpToPx(context, 4f))
                    setAutoPlay(true)
                    setAutoTurningTime(3000)
                    startTurning()
                }
            } else {
                it.tvScanningPeace.visibility = View.GONE
                it.viewPagerPeace.visibility = View.GONE
            }
            it.tvTitle.text = title
            it.tvContent.text = content
            it.tvCommit.text = commit
            // An empty cancel string hides the button and leaves a single-button dialog; its click
            // listener is still attached below.
            if (cancel.isEmpty()) {
                it.tvCancel.visibility = View.GONE
            } else {
                it.tvCancel.visibility = View.VISIBLE
                it.tvCancel.text = cancel
            }
            it.tvCommit.setOnClickListener {
                // The route runs in the dismissWith callback, so navigation starts only after the
                // popup has finished closing, using the constructor's mContext.
                dismissWith {
                    RouterManage.executeRouter(mContext, commitRoute)
                }
            }
            it.tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
