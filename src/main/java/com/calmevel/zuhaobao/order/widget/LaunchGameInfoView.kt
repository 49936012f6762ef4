/*
 * Shows launch instructions for a rented game account on an order detail screen, picking one of
 * two panels by the order's account start type. The binding is inflated once and attached in init,
 * so later calls only rewrite text, visibility and media on existing child views. setLaunchType is
 * the single entry point. For non-scan orders it fills the cloud/password panel with three
 * numbered tips. For scan-code orders it fills the scanning panel with tappable links, an optional
 * embedded video, tip lines and one or two auto-turning image banners, and it hands taps back to
 * the caller through the two lambdas.
 */
package com.calmevel.zuhaobao.order.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.jzvd.JZUtils
import cn.jzvd.Jzvd

import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.game.GameEnum
import com.calmevel.zhwmodule.utils.ResUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.RoundOutlineProvider
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewLaunchGameInfoBinding
import com.calmevel.zuhaobao.order.adapter.BannerImageAdapter
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.to.aboomy.pager2banner.IndicatorView

class LaunchGameInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot false and then added by hand in init; because init reads it, this
     * lazy value is created during construction rather than on first use.
     */
    private val viewBinding by lazy {
        ViewLaunchGameInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Safe to call again for a different order: each branch sets both panel visibilities and
     * rewrites its own texts, indicators and adapters.
     */
    @SuppressLint("SetTextI18n")
    fun setLaunchType(
        orderDetail: OrderDetailBean,
        clickUiGuide: () -> Unit,
        clickNoIcon: () -> Unit,
        dismiss: Boolean = false,
    ){
       // Every value other than 20 takes this panel, including 0 and types that are not listed.
       if (orderDetail.accountStartType != 20) { //启动游戏类型 1：直接启动 9：云手机  10：快速上号 20:扫码上号
               viewBinding.llCloudOrPassword.visibility = View.VISIBLE
               viewBinding.llScanningCode.visibility = View.GONE
               // There is no else branch, so a type outside 9, 10 and 1 leaves tvCloudTitle1 with
               // its layout text or the text from an earlier call, while titles 2 and 3 are still
               // rewritten.
               when(orderDetail.accountStartType){
                   9 -> {
                       viewBinding.tvCloudTitle1.text = SpannableBuilders.create("1. 云游戏对网络要求较高，请在")
                           .append(" WiFi ").setForegroundColor(ColorResolver.getColor(R.color.app_color_000000))
                           .append("稳定环境下体验。若游戏中出现卡顿现象，可尝试调整网络或降低游戏配置；").build()
                   }
                   10 -> {
                       viewBinding.tvCloudTitle1.text = "1. 该游戏为「快速上号」方式，启动游戏自动上号，无需输入账号密码；"
                   }
                   1 -> {
                       viewBinding.tvCloudTitle1.text = "1. 请复制本页面的“账号”和“密码”，前往游戏内登录；"
                   }
               }
               viewBinding.tvCloudTitle2.text =
                   SpannableBuilders.create("2. 请勿使用第三方外挂，否则示例平台有权采取封禁账号、收取违规罚金等行为。同时，保留使用法律途径来解决相关争议的权利，共建公平有序的平台环境；")
                       .build()

                viewBinding.tvCloudTitle3.text = SpannableBuilders.create("3. 若出现登录不了、被顶号、禁赛等情况，")
                    .append("订单结束前").setForegroundColor(ColorResolver.getColor(R.color.app_color_000000))
                    .append("可在订单详情页面右上角进行投诉。")
                    .build()
            } else {
                viewBinding.llCloudOrPassword.visibility = View.GONE
                viewBinding.llScanningCode.visibility = View.VISIBLE

                // LinkMovementMethod routes touches to the ClickableSpan; without it the tutorial
                // link would still be drawn but onClick would never run.
                viewBinding.tvScanningTitle1.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvScanningTitle1.text  = SpannableBuilders.create("阅读")
                    .append(" 图文教程")
                    .setForegroundColor(ColorResolver.getColor(R.color.app_color_007bff))
                    .clickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickUiGuide.invoke()
                        }
                        // Replaces the default link look so the span stays in the blue color and
                        // has no underline.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ColorResolver.getColor(R.color.app_color_007bff)
                            ds.isUnderlineText = false
                        }
                    })
                    .build()

                // A null or empty jcVideo hides the whole video area and skips player setup and
                // the poster load entirely.
                if(orderDetail.jcVideo.isNullOrEmpty()){
                    viewBinding.llVideoContent.visibility = View.GONE
                }else{
                    viewBinding.llVideoContent.visibility = View.VISIBLE

                    // Clears stored playback progress before setUp, so the embedded tutorial is
                    // not resumed from a position saved earlier.
                    JZUtils.clearSavedProgress(context, null)
                    //嵌入式播放器
                    viewBinding.videoPlayer.setUp(
                            orderDetail.jcVideo,
                            "",
                            Jzvd.SCREEN_NORMAL,
                            JZMediaExo::class.java
                        )
                    // The outline provider gives the player an 8dp rounded shape, but it only
                    // clips the content because clipToOutline is set to true on the next line.
                    viewBinding.videoPlayer.outlineProvider =
                        RoundOutlineProvider(ColorResolver.dp2px(context, 8f))
                    viewBinding.videoPlayer.clipToOutline = true
                    // A null jcImage is passed as an empty string rather than null.
                    GlideManager.loadRoundImage(
                        orderDetail.jcImage ?: "",
                        viewBinding.videoPlayer.posterImageView,
                        6
                    )
                }
                // The app name is read at runtime, so the quoted chooser entry matches the label
                // of the installed app.
                viewBinding.tvScanningTitle2.text = SpannableBuilders.create("1. 若游戏时弹出登录验证弹框，请点击")
                    .append("「开始验证」").setForegroundColor(ColorResolver.getColor(R.color.app_color_000000))
                    .append("，打开方式请选择").append("「${AppUtils.getAppName()}」")
                    .setForegroundColor(ColorResolver.getColor(R.color.app_color_000000)).append("-").append("「仅此一次」")
                    .setForegroundColor(ColorResolver.getColor(R.color.app_color_000000)).append("，具体见下图：")
                    .build()

                // Needed for the same reason as on tvScanningTitle1: the "no icon" span is only
                // clickable with a movement method set.
                viewBinding.tvScanningTitle3.movementMethod = LinkMovementMethod.getInstance()
                viewBinding.tvScanningTitle3.text = SpannableBuilders.create("点击开始验证后，")
                    .append(" 没有找到「${AppUtils.getAppName()}」图标？")
                    .setForegroundColor(ColorResolver.getColor(R.color.app_color_222222))
                    .clickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clickNoIcon.invoke()
                        }
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ColorResolver.getColor(R.color.app_color_222222)
                            ds.isUnderlineText = false
                        }
                    })
                    .build()
                viewBinding.tvScanningTitle4.text = SpannableBuilders.create("2. 启动游戏前，请先将游戏内，")
                    .append("已登录账号退出").setForegroundColor(ColorResolver.getColor(R.color.app_color_000000))
                    .append("；").build()
                viewBinding.tvScanningTitle5.text =
                    SpannableBuilders.create("3. 请勿使用第三方外挂，否则示例平台有权采取封禁账号、收取违规罚金等行为。同时，保留使用法律途径来解决相关争议的权利，共建公平有序的平台环境；")
                        .build()

                viewBinding.tvScanningTitle6.text = SpannableBuilders.create("4. 若出现登录不了、被顶号、禁赛等情况，")
                    .append("订单结束前").setForegroundColor(ColorResolver.getColor(R.color.app_color_000000))
                    .append("可在订单详情页面右上角进行投诉。")
                    .build()

                // Shows two fixed drawables with white dots and a highlighted dot for the current
                // page. At 3000 ms per page, both images cycle about every 6 seconds. startTurning
                // is called after the adapter and auto-play settings are in place.
                viewBinding.viewPagerCommon.apply {
                    setIndicator(IndicatorView(context)
                        .setIndicatorColor(
                            ContextCompat.getColor(
                                context, R.color.white
                            )
                        )
                        .setIndicatorSelectorColor(
                            ContextCompat.getColor(
                                context, R.color.app_color_165DFF
                            )
                        ))
                    // A new adapter is built on each call instead of reusing the one from an
                    // earlier call.
                    setAdapter(BannerImageAdapter().apply {
                        addData(
                            arrayListOf(
                                R.drawable.banner_pager_1,
                                R.drawable.banner_pager_2,
                            )
                        )
                    })
                    setRoundCorners(
                        ColorResolver.dp2px(context, 4f),
                    )
                    setAutoPlay(true)
                    setAutoTurningTime(3000L)
                    startTurning()
                }

                // Only the game whose id equals GameEnum.和平精英.id gets a second banner with
                // device-verification tips from ResUtils.getDeviceFaceTipsUrl().
                if(orderDetail.gameId == GameEnum.和平精英.id){
                    viewBinding.tvScanningPeace.visibility = View.VISIBLE
                    viewBinding.tvScanningPeace.text = "登录后「开始游戏」，如需设备验证，请按以下提示操作"

                    viewBinding.viewPagerPeace.apply {
                        visibility = View.VISIBLE
                        setIndicator(IndicatorView(context)
                            .setIndicatorColor(
                                ContextCompat.getColor(
                                    context, R.color.white
                                )
                            )
                            .setIndicatorSelectorColor(
                                ContextCompat.getColor(
                                    context, R.color.app_color_165DFF
                                )
                            ))

                        // The banner images come from ResUtils rather than from local drawables.
                        setAdapter(BannerImageAdapter().apply {
                            addData(ResUtils.getDeviceFaceTipsUrl())
                        })

                        setRoundCorners(
                            ColorResolver.dp2px(context, 4f),
                        )
                        setAutoPlay(true)
                        setAutoTurningTime(3000L)
                        startTurning()
                    }
                }else{
                    // Both views are hidden explicitly, so a view first filled for 和平精英 and then
                    // reused for another game does not keep showing the verification banner.
                    viewBinding.tvScanningPeace.visibility = View.GONE
                    viewBinding.viewPagerPeace.visibility = View.GONE
                }
            }
    }
}
