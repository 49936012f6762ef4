/*
 * Binds each order to a home card: orders with orderStatus 1 show a countdown, and all others show
 * a price line. The countdown's CountDownTimer is stored in the TextView's tag, so a rebind, a
 * detach or a new start can find it and cancel it first. Deadlines are kept per bean in endTimes,
 * so a rebound or reattached card resumes from the same end time instead of restarting from
 * expireMilliSecond. When a countdown ends, it marks its bean finished and calls endCallBack. The
 * attach listener restarts timers that a detach cancelled.
 */
package com.calmevel.zuhaobao.home.adapter

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ItemviewHomeOrderCardBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.extension.getFormatDate4
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import java.util.IdentityHashMap

/**
 * context is used to open both detail screens on click, and endCallBack runs from a timer's
 * onFinish each time a countdown reaches zero.
 */
class HomeOrderCardAdapter(var context: Context, var data: ArrayList<OrderDetailBean>, private val endCallBack: () -> Unit) :
    RecyclerView.Adapter<HomeOrderCardAdapter.HomeOrderCardViewHolder>() {

    /**
     * Set by each onCreateViewHolder call to the binding it just inflated; binding and click
     * handling read the holder's own binding instead.
     */
    private var viewBinding: ItemviewHomeOrderCardBinding? = null

    // End time of each order's countdown, fixed at its first bind. Long.MIN_VALUE marks a finished countdown.
    private val endTimes = IdentityHashMap<OrderDetailBean, Long>()

    /**
     * Cancels any timer already held in the tag, so one TextView never drives two timers. Example:
     * a first bind at elapsed 1000 ms with expireMilliSecond 90500 fixes the end at 91500, and a
     * rebind at 31000 starts a timer of 60500 ms. A finished bean only gets the zero text, so
     * endCallBack is not fired a second time.
     */
    private fun startCountDownTime(textView: TextView, data: OrderDetailBean) {
        if (textView.tag is CountDownTimer) {
            val countDownTimer = textView.tag as CountDownTimer
            countDownTimer.cancel()
        }
        // The deadline is computed only when this bean object has no entry yet, so later calls
        // reuse the first one.
        val endTime = endTimes.getOrPut(data) { SystemClock.elapsedRealtime() + data.expireMilliSecond }
        if (endTime == Long.MIN_VALUE) {
            textView.text = "00小时00分"
            return
        }
        // Counts down to the end time fixed at the first bind in 1-second ticks. onTick passes
        // whole seconds, e.g. 90500 ms shows as 90 s.
        val countDownTimer = object : CountDownTimer((endTime - SystemClock.elapsedRealtime()).coerceAtLeast(0), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = millisUntilFinished / 1000
                textView.text = time.getFormatDate4()
            }

            override fun onFinish() {
                textView.text = "00小时00分"
                // Marking the bean finished makes later binds and reattaches show the zero text
                // without starting a new timer.
                endTimes[data] = Long.MIN_VALUE
                endCallBack.invoke()
            }
        }
        countDownTimer.start()
        textView.tag = countDownTimer
    }


    override fun getItemCount(): Int {
        return data.size
    }

    class HomeOrderCardViewHolder(val viewBinding: ItemviewHomeOrderCardBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onBindViewHolder(holder: HomeOrderCardViewHolder, position: Int) {
        val bean = data[position]
        val viewBinding = holder.viewBinding
        GlideManager.loadRoundImage(bean.collectPicUrl.orEmpty(), viewBinding.imgCover, 15)
        /**
         * A recycled holder may still carry a running timer from another order, so it is cancelled
         * before either branch. The non-countdown branch must not keep ticking into a hidden view.
         */
        if (viewBinding.countdownTime.tag is CountDownTimer) {
            (viewBinding.countdownTime.tag as CountDownTimer).cancel()
        }
        when (bean.orderStatus) {
            1 -> {
                viewBinding.tvPrice.visibility = View.GONE
                viewBinding.slLastTime.visibility = View.VISIBLE
                viewBinding.countdownTime.visibility = View.VISIBLE
                // When timing is stopped, the remaining time is shown once from expireMilliSecond.
                // No timer is started and endTimes is not touched.
                if (bean.timingStop == true) {
                    //停止计时
                    viewBinding.countdownTime.text = (bean.expireMilliSecond / 1000).getFormatDate4()
                } else {
                    //恢复计时
                    startCountDownTime(viewBinding.countdownTime, bean)
                }
                viewBinding.slOrderDetail.visibility = View.GONE
                viewBinding.tvOrderDetail.visibility = View.VISIBLE
                //状态处理
                viewBinding.slStatus.setLayoutBackground(ColorResolver.resolve(R.color.c_10ccbc))
                viewBinding.tvStatusName.setTextColor(ColorResolver.resolve(R.color.c_1162FF))
                viewBinding.flContent.setBackgroundColor(Color.parseColor("#F1FEFA"))
            }

            else -> {
                viewBinding.tvPrice.visibility = View.VISIBLE
                viewBinding.slLastTime.visibility = View.GONE
                viewBinding.countdownTime.visibility = View.GONE
                // Builds one styled line from gameName, a currency sign, the hourly price and a
                // per-hour suffix. A null gameName or price adds an empty part.
                viewBinding.tvPrice.text =
                    SpannableBuilders.create(
                        bean.gameName
                            .orEmpty()
                                + " "
                    )
                        .foregroundColor(ColorResolver.resolve(R.color.c_999B9E))
                        .bold().text("¥")
                        .bold().foregroundColor(ColorResolver.resolve(R.color.c_383842))
                        .text(bean.accountRealPriceHour ?: "")
                        .relativeSize(1.2f).foregroundColor(ColorResolver.resolve(R.color.c_383842)).bold().text("/小时")
                        .build()
                viewBinding.slOrderDetail.visibility = View.VISIBLE
                viewBinding.tvOrderDetail.visibility = View.GONE
                viewBinding.slStatus.setLayoutBackground(ColorResolver.resolve(R.color.c_3B79FF_2))
                viewBinding.tvStatusName.setTextColor(ColorResolver.resolve(R.color.c_3B79FF))
                viewBinding.flContent.setBackgroundColor(Color.parseColor("#F3F9FF"))
            }
        }
        viewBinding.tvTitle.text = bean.accountTitle
        viewBinding.tvStatusName.text = bean.orderStatusName
        /**
         * Debounced at 500 ms, so quick repeated taps open the account detail only once.
         */
        ClickUtils.applySingleDebouncing(viewBinding.slOrderDetail, 500L) {
            AccountDetailActivity.show(context, bean.accountId.orEmpty(), "首页订单卡片", false)
        }

        /**
         * A null orderNo is passed on as an empty string.
         */
        viewBinding.flContent.setOnClickListener {
            OrderDetailActivity.jump(context, "首页顶部订单", bean.orderNo.orEmpty())
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeOrderCardViewHolder {
        viewBinding = ItemviewHomeOrderCardBinding.inflate(LayoutInflater.from(context), parent, false)
        val holder = HomeOrderCardViewHolder(viewBinding!!)
        // Detach cancels the timer and clears the tag, so off-screen cards run no timers. On
        // attach, a null tag means no timer is running, and one is started again from the stored
        // deadline.
        holder.viewBinding.countdownTime.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val position = holder.adapterPosition
                // adapterPosition can be -1 or stale, so it is range-checked before data is read,
                // and the status and timingStop checks repeat those of onBindViewHolder.
                if (v.tag == null && position in data.indices && data[position].orderStatus == 1 && data[position].timingStop != true) {
                    startCountDownTime(v as TextView, data[position])
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                (v.tag as? CountDownTimer)?.cancel()
                v.tag = null
            }
        })
        return holder
    }
}
