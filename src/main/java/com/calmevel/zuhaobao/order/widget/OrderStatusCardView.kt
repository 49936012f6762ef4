/*
 * Renders an order's status card: a red hint line, order and complaint status texts, start and end
 * times, and one of three layouts picked by the order status code. The layout is inflated lazily
 * and attached once in init. Callers then push data through setOrderDetail, which can be called
 * again to refresh. It rewrites only the views named by the branch taken, so views a branch leaves
 * alone keep their earlier state. In the countdown layout, a per-second tick may call the caller's
 * refresh callback once the order is 30 minutes old.
 */
package com.calmevel.zuhaobao.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.iwgang.countdownview.DynamicConfig

import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewOrderStatusCardBinding
import com.calmevel.zuhaobao.order.bean.OrderDetailBean

class OrderStatusCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false so that init can add it as the card's single child; the
     * first access in init forces the inflation during construction.
     */
    private val viewBinding by lazy {
        ViewOrderStatusCardBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * The hint is set even when bean is null: bean?.accountStartType then yields null, so the
     * launch case takes the non-20 wording. Every other view is touched only for a non-null bean.
     * refreshCallback is used only by the orderStatus 1 countdown.
     */
    fun setOrderDetail(
        isLaunchGame: Boolean,
        bean: OrderDetailBean?,
        refreshCallback: (() -> Unit)?
    ) {
        // All three hint variants share the same red color and differ only in wording, chosen
        // first by isLaunchGame and then by whether accountStartType equals 20.
        if (isLaunchGame) {
            if (bean?.accountStartType == 20) {
                val spannable =
                    SpannableBuilders.create(" 温馨提示: 为保证顺利游戏，请先阅读下方「扫码上号教程」和「上号须知」")
                        .setForegroundColor(ColorResolver.getColor(R.color.color_ff3333)).build()
                viewBinding.tvHint.text = spannable
            } else {
                val spannable =
                    SpannableBuilders.create("温馨提示: 为保证顺利游戏，请先阅读下方「上号须知」")
                        .setForegroundColor(ColorResolver.getColor(R.color.color_ff3333)).build()
                viewBinding.tvHint.text = spannable
            }
        } else {
            viewBinding.tvHint.text =
                SpannableBuilders.create("温馨提示: 若出现被顶号、登录不了、账号描述不符等情况，请务必订单结束前点击右上角「申请售后」进行反馈，订单结束后不支持售后。")
                    .setForegroundColor(ColorResolver.getColor(R.color.color_ff3333)).build()
        }
        if (bean != null) {
            // The listener captures this bean, so a later call replaces it with the new order
            // number; a tap opens the refund detail web page for that order.
            viewBinding.llComplaintStatus.setOnClickListener {
                RouteTo.baseAppWeb(H5Address.refundDetail(bean.orderNo))
            }
            viewBinding.tvOrderStatus.text = bean.orderStatusName
            viewBinding.tvComplaintStatusName.text = bean.complaintStatusName
            viewBinding.tvOrderStartSecond.text = bean.orderStartHour
            viewBinding.tvOrderStartYear.text = bean.orderStartDate
            viewBinding.tvOrderEndSecond.text = bean.orderEndHour
            viewBinding.tvOrderEndYear.text = bean.orderEndDate
            // Codes outside 0, 1 and 2 match no branch and leave the complaint row with whatever
            // visibility it already had.
            when (bean.complaintStatus) {
                0 -> {
                    viewBinding.llComplaintStatus.visibility = View.GONE
                }

                1 -> {
                    viewBinding.llComplaintStatus.visibility = View.VISIBLE
                }

                2 -> {
                    viewBinding.llComplaintStatus.visibility = View.VISIBLE
                }
            }
            // An orderStatus outside 1 to 3 changes none of these views. Branch 2 does not touch
            // tvLastTimeHint, tvIsRefund or cvLastTime, so they keep the values from an earlier
            // call.
            when (bean.orderStatus) {
                1 -> {
                    viewBinding.llCountDown.visibility = View.VISIBLE
                    viewBinding.viewEnd1.visibility = View.GONE
                    viewBinding.viewEnd2.visibility = View.GONE
                    viewBinding.tvHint.visibility = View.VISIBLE
                    viewBinding.tvSoftLine.visibility = View.VISIBLE
                    viewBinding.tvLastTimeHint.text = "剩余时间"
                    viewBinding.tvIsRefund.visibility = View.GONE
                    viewBinding.cvLastTime.visibility = View.VISIBLE
                    // createDiff is the order's age, and the refresh runs only when that age falls
                    // in the 1000 ms window starting at 30 minutes. For example, an order created
                    // at t and ticked at t + 1,800,400 ms is inside [1,800,000, 1,801,000), so the
                    // callback runs. The next tick near t + 1,801,400 is already past the window.
                    // A null createTimestamp becomes 0, which makes the age the whole epoch time,
                    // so it never matches.
                    viewBinding.cvLastTime.setOnCountdownIntervalListener(1000) { cv, time ->
                        // 在此执行倒计时回调
                        val currentTime = System.currentTimeMillis()
                        val createDiff = currentTime - (bean.createTimestamp ?: 0L)
                        if (createDiff >= 30 * 60 * 1000 && createDiff < 30 * 60 * 1000 + 1000) {
                            refreshCallback?.invoke()
                        }
                    }
                    // Counts down from expireMilliSecond, the remaining time in milliseconds. The
                    // dynamic config then folds days into the hour field instead of showing a
                    // separate day unit.
                    viewBinding.cvLastTime.start(bean.expireMilliSecond)
                    val dc = DynamicConfig.Builder().setConvertDaysToHours(true).build()
                    viewBinding.cvLastTime.dynamicShow(dc)
                }

                2 -> {
                    viewBinding.llCountDown.visibility = View.GONE
                    viewBinding.viewEnd1.visibility = View.VISIBLE
                    viewBinding.viewEnd2.visibility = View.VISIBLE
                    viewBinding.tvHint.visibility = View.GONE
                    viewBinding.tvSoftLine.visibility = View.GONE
                }

                // The countdown row stays visible to carry the refund text, but the timer inside
                // it is hidden.
                3 -> {
                    viewBinding.llCountDown.visibility = View.VISIBLE
                    viewBinding.viewEnd1.visibility = View.GONE
                    viewBinding.viewEnd2.visibility = View.GONE
                    viewBinding.tvHint.visibility = View.GONE
                    viewBinding.tvSoftLine.visibility = View.GONE
                    viewBinding.tvLastTimeHint.text = "订单金额已返还"
                    viewBinding.tvIsRefund.visibility = View.VISIBLE
                    viewBinding.cvLastTime.visibility = View.GONE
                }
            }
            // Hidden for both null and empty messages, so the row never shows up blank.
            if (bean.timeLengthenMsg.isNullOrEmpty()) {
                viewBinding.tvHealthMsg.visibility = View.GONE
            } else {
                viewBinding.tvHealthMsg.visibility = View.VISIBLE
                viewBinding.tvHealthMsg.text = bean.timeLengthenMsg
            }
        }
    }
}
