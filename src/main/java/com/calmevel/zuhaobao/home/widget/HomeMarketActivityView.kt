/*
 * Drives a home-page card that shows one of two gift layouts and a rotating notice feed.
 * setGiftData uses the bean's showRebate to pick either a horizontal coupon list or a
 * returning-user panel with a countdown, and it can hide the whole view when there is nothing to
 * show or when time runs out. setNoticeData fills a row of up to four user icons and a flipper of
 * notice texts. The nested adapter binds each coupon row and calls the caller's endCallBack when a
 * claimed coupon's countdown ends.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.common.removeLastZero
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewHomeMarketActivityBinding
import com.calmevel.zuhaobao.home.HomeFragment
import com.calmevel.zuhaobao.home.PayReBackActivity
import com.calmevel.zuhaobao.home.adapter.NoticeUserIconAdapter
import com.calmevel.zuhaobao.home.bean.OrderNoticeBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.bean.NewCardV2Bean

import org.greenrobot.eventbus.EventBus

class HomeMarketActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewHomeMarketActivityBinding by lazy {
        ViewHomeMarketActivityBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    fun setGiftData(responseData: NewCardV2Bean, endCallBack: () -> Unit) {
        // Any value other than 2, null included, takes the coupon-list branch.
        if (responseData.showRebate != 2) {
            viewBinding.rvNewUserCoupon.visibility = View.VISIBLE
            viewBinding.llOldUser.visibility = View.GONE
            // Stops a countdown started by the other branch, because its end listener would
            // otherwise hide this view while the coupon list is showing.
            viewBinding.cvPayBackLastTime.stop()
            viewBinding.tvTopTitle.text = "新用户注册礼"
            // A null list is treated as empty, and an empty list hides the whole card rather than
            // showing an empty row.
            val displayList = responseData.couponRecords ?: arrayListOf()
            if (displayList.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                viewBinding.rvNewUserCoupon.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = HomeCouponHorizontalAdapter(displayList, endCallBack)
                }
            }
            viewBinding.llNewUserContent.setBackgroundResource(R.drawable.shape_r8_fff6f1)
            // Replaces the listener that the other branch sets, so after switching back a tap on
            // the content no longer opens PayReBackActivity.
            viewBinding.llNewUserContent.setOnClickListener { }
        } else {
            viewBinding.rvNewUserCoupon.visibility = View.GONE
            viewBinding.llOldUser.visibility = View.VISIBLE
            viewBinding.tvTopTitle.text = "回归限时专享礼"
            viewBinding.cvPayBackLastTime.apply {
                stop()
                // countdown is in seconds and start takes milliseconds; for example 90 becomes
                // 90000, and null becomes 0.
                start((responseData.countdown ?: 0) * 1000L)
                // When the countdown finishes, the whole card is hidden, not just the timer.
                setOnCountdownEndListener {
                    this@HomeMarketActivityView.visibility = View.GONE
                }
            }
            viewBinding.llNewUserContent.setBackgroundResource(R.drawable.shape_r8_fff2e5)
            viewBinding.llNewUserContent.setOnClickListener {
                HomeFragment.mIsRequireRefresh = true
                PayReBackActivity.startActivity(context)
            }
        }
    }


    fun setNoticeData(data: List<OrderNoticeBean>) {
        // Only the first four notices give icons, and a missing icon becomes an empty string so
        // that the list keeps one entry per notice.
        val imgDisplayIcon = data.take(4).map {
            it.userIcon ?: ""
        }

        viewBinding.rvUserIcon.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = NoticeUserIconAdapter(imgDisplayIcon.toMutableList())
        }

        // Clearing and stopping first lets repeated calls replace the old texts instead of
        // appending to them, with a 3000 ms pause between flips.
        viewBinding.vfDownloadHint2.apply {
            removeAllViews()
            stopFlipping()
            flipInterval = 3000
        }.run {
            data.map {
                it.notice
            }.forEach {
                val textView = TextView(context)
                textView.text = it
                textView.gravity = Gravity.CENTER
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textView.setTextColor(ColorResolver.getColor(R.color.color_333333))
                addView(textView)
            }
            setInAnimation(context, R.anim.slide_in_bottom)
            setOutAnimation(context, R.anim.slide_out_top)
            startFlipping()
        }
    }

    /**
     * Binds CouponBean rows; endCallBack is shared by all rows and fires once for each claimed
     * coupon whose countdown ends.
     */
    class HomeCouponHorizontalAdapter(
        data: MutableList<CouponBean>,
        var endCallBack: () -> Unit
    ) :
        BaseQuickAdapter<CouponBean, BaseViewHolder>(
            R.layout.item_home_rv_coupon_horizontal_layout,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: CouponBean) {
            // A zero fullCost counts as having no threshold; otherwise ".0" is removed from the
            // float text, so 50.0 shows as 50 and 49.5 stays 49.5.
            holder.setText(R.id.tv_coupon_cost, item.reduceCost.removeLastZero())
                .setText(
                    R.id.tv_coupon_threshold,
                    if (item.fullCost == 0f) "无门槛使用" else "满${item.fullCost.toString().removeSuffix(".0")}元可用"
                )

            // receiveStatus 1 shows the use state with a live expiry countdown; any other value
            // shows the receive state with validDayDesc.
            if (item.receiveStatus == 1) {
                holder.setText(R.id.tv_coupon_state, "使用")
                    .setGone(R.id.tv_receive_coupon, true)
                    .setGone(R.id.btn_common_use, false)

                val ctCoupon = holder.getView<CountdownView>(R.id.ct_coupon)
                ctCoupon.apply {
                    // Stopping before starting keeps a recycled holder from running two timers at
                    // once.
                    stop()
                    start(item.expireMilliSecond)
                    setOnCountdownEndListener {
                        endCallBack.invoke()
                    }
                    // Below 86400 seconds, which is one day, the day field is hidden; a null
                    // expireSecond counts as 0 and also hides it.
                    if ((item.expireSecond ?: 0) < 86400) {
                        dynamicShow(DynamicConfig.Builder().setShowDay(false).build())
                    } else {
                        dynamicShow(DynamicConfig.Builder().setShowDay(true).build())
                    }

                }
            } else {
                // A recycled holder may still have a running timer from a claimed coupon, so it is
                // stopped here as well.
                holder.getView<CountdownView>(R.id.ct_coupon).stop()
                holder.setText(R.id.tv_coupon_state, "领取")
                    .setText(R.id.tv_receive_coupon, item.validDayDesc)
                    .setGone(R.id.tv_receive_coupon, false)
                    .setGone(R.id.btn_common_use, true)
            }

            // The click action is chosen from receiveStatus when the tap happens: 1 posts a
            // HomeToTopEvent with styleType 1, and any other value calls RouteTo.userWxLogin.
            holder.getView<TextView>(R.id.tv_coupon_state).apply {
                setOnClickListener {
                    if (item.receiveStatus == 1) {
                        EventBus.getDefault()
                            .post(HomeToTopEvent().apply { styleType = 1 })
                    } else {
                        RouteTo.userWxLogin()
                    }
                }
            }

        }
    }

}
