/*
 * Shows an account's rental state as a rounded button: configBean maps the bean's rentStatus to a
 * Status, setState stores it, and updateUI repaints the title, subtitle, cloud icon and background
 * for that state. In the two waiting states, updateUI starts a one-second countdown toward a bean
 * timestamp and calls onCountDownFinishHandler when it ends. A running timer is cancelled before
 * each repaint and on detach, and the state is repainted on attach, so the countdown is rebuilt
 * from the current clock. A click reports the state current at click time to the callback set
 * through setOnOrderClickListener.
 */
package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.ViewAccountStatusBinding
import com.calmevel.zuhaobao.detail.bean.AccountDetailBean
import com.calmevel.zhwmodule.extension.toTimeUnit
import com.lihang.ShadowLayout
import com.vallario.expand.dp

class AccountStatusView constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ShadowLayout(context, attrs, defStyleAttr) {
    /**
     * Each value selects one branch of updateUI. configBean picks the value from rentStatus, and
     * the click callback receives it.
     */
    enum class Status {
        Rent, // 立即租用
        RentCloud, // 立即租用（云游戏）
        OpenOrder, // 打开订单
        Renting, // 租用中
        OffShelves, // 已下架
        UnderMaintenance // 维护中
    }

    /**
     * Inflated without attaching so that init adds the root once; internal so that code in the
     * same module can reach the child views.
     */
    internal val viewBinding by lazy {
        ViewAccountStatusBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Starts as Rent, so status has a value before configBean runs; only setState changes it.
     */
    private var state = Status.Rent
    /**
     * Last bean passed to configBean. updateUI reads the coupon price and timestamps from it, and
     * while it is null onAttachedToWindow skips the repaint.
     */
    private var mBean: AccountDetailBean? = null
    private var onClickCallBack: ((status: Status) -> Unit)? = null
    /**
     * Invoked from the timer's onFinish in both countdown branches and set through
     * setOnOrderClickListener.
     */
    internal var onCountDownFinishHandler: (() -> Unit)? = null

    /**
     * Gives the two-argument constructor that the layout inflater calls for XML declarations,
     * since the primary constructor's default parameter produces no such overload for Java
     * callers.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        addView(viewBinding.root)
        setCornerRadius(12.dp)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The timer was cancelled on detach, so repainting builds a new one from the time left now
        // instead of resuming the old one.
        if (mBean != null) updateUI(state)
    }

    override fun onDetachedFromWindow() {
        // Stops ticks from writing to a detached view and stops the finish callback from firing
        // after detach.
        countDown?.cancel()
        countDown = null
        super.onDetachedFromWindow()
    }

    /**
     * Every state change made by configBean goes through here, which keeps state and the visible
     * UI in step.
     */
    private fun setState(value: Status) {
        this.state = value
        updateUI(state)
    }

    private var countDown: CountDownTimer? = null
    private fun updateUI(state: Status) {
        // Cancelled first so that switching states never leaves two timers writing to the
        // subtitle.
        countDown?.cancel()
        countDown = null
        when (state) {
            Status.Rent -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.tvTitle.text = "立即租用"
                viewBinding.imgCloud.visibility = View.GONE
                // The coupon price shows only when it is non-empty; orEmpty makes a null price
                // count as empty.
                if (mBean?.userCouponPrice.orEmpty().isNotEmpty()) {
                    viewBinding.tvSubtitle.visibility = View.VISIBLE
                    viewBinding.tvSubtitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    viewBinding.tvSubtitle.text = mBean?.userCouponPrice.orEmpty()
                } else {
                    viewBinding.tvSubtitle.visibility = View.GONE
                }
            }

            Status.RentCloud -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.tvTitle.text = "立即租用"
                viewBinding.imgCloud.visibility = View.VISIBLE
                if (mBean?.userCouponPrice.orEmpty().isNotEmpty()) {
                    viewBinding.tvSubtitle.visibility = View.VISIBLE
                    viewBinding.tvSubtitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    viewBinding.tvSubtitle.text = mBean?.userCouponPrice.orEmpty()
                } else {
                    viewBinding.tvSubtitle.visibility = View.GONE
                }
            }

            Status.OpenOrder -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.tvTitle.text = "打开订单"
                viewBinding.imgCloud.visibility = View.GONE
                viewBinding.tvSubtitle.visibility = View.GONE
            }

            Status.Renting -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.purple_gray))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvTitle.text = "租用中"
                viewBinding.imgCloud.visibility = View.GONE
                // rentEndTime is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds, with 5000 ms added. For example, an end 60,000 ms from now gives a
                // len of 65,000, so the subtitle ticks every second and onFinish fires about 5 s
                // after the end. An end 6 s in the past gives -1000, so the subtitle is hidden and
                // no timer starts.
                mBean?.rentEndTime?.let {
                    val len = it - System.currentTimeMillis() + 5000
                    if (len <= 0) {
                        viewBinding.tvSubtitle.visibility = View.GONE
                    } else {
                        viewBinding.tvSubtitle.visibility = View.VISIBLE
                        countDown = object : CountDownTimer(len, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                viewBinding.tvSubtitle.text =
                                    "预计 ${millisUntilFinished.toTimeUnit()} 后可租"
                            }

                            override fun onFinish() {
                                onCountDownFinishHandler?.invoke()
                            }
                        }.apply {
                            start()
                        }
                    }
                }
            }

            Status.OffShelves -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.detail_status_off_shelves))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                viewBinding.tvTitle.text = "已下架"
                viewBinding.imgCloud.visibility = View.GONE
                viewBinding.tvSubtitle.visibility = View.GONE
            }

            Status.UnderMaintenance -> {
                setLayoutBackground(ContextCompat.getColor(context, R.color.purple_gray))
                viewBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvSubtitle.setTextColor(ContextCompat.getColor(context, R.color.purple))
                viewBinding.tvTitle.text = "维护中"
                viewBinding.imgCloud.visibility = View.GONE
                // Uses the same countdown as the Renting branch, measured to coolTime instead of
                // rentEndTime.
                mBean?.coolTime?.let {
                    val len = it - System.currentTimeMillis() + 5000
                    if (len <= 0) {
                        viewBinding.tvSubtitle.visibility = View.GONE
                    } else {
                        viewBinding.tvSubtitle.visibility = View.VISIBLE
                        countDown = object : CountDownTimer(len, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                viewBinding.tvSubtitle.text =
                                    "预计 ${millisUntilFinished.toTimeUnit()} 后可租"
                            }

                            override fun onFinish() {
                                onCountDownFinishHandler?.invoke()
                            }
                        }.apply {
                            start()
                        }
                    }
                }
            }
        }
    }

    fun configBean(bean: AccountDetailBean) {
        // Registered again on every call, but it reads state only when clicked, so the callback
        // gets the state current at that moment.
        setOnClickListener { onClickCallBack?.invoke(state) }
        mBean = bean
        // -1 maps to OffShelves, 0 to Rent or RentCloud depending on isCloudGame, 1 to Renting or
        // OpenOrder, and 7 to UnderMaintenance. Any other value leaves state and the UI unchanged,
        // even though mBean has already been replaced.
        when (bean.rentStatus) {
            -1 -> setState(Status.OffShelves)
            0 -> {
                setState(if (bean.isCloudGame) Status.RentCloud else Status.Rent)
            }

            1 -> {
                // A null or empty order number gives Renting with its countdown; any order number
                // gives OpenOrder.
                if (bean.rentingOrderNo.isNullOrEmpty()) {
                    setState(Status.Renting)
                } else {
                    setState(Status.OpenOrder)
                }
            }

            7 -> {
                setState(Status.UnderMaintenance)
            }
        }
    }

    /**
     * Read-only access to the state last set through configBean, or Rent before any call.
     */
    val status: Status get() = state

    /**
     * @param listener 点击事件的回调
     * @param onCountDownFinish 倒计时结束的回调
     */
    fun setOnOrderClickListener(
        listener: (Status) -> Unit,
        onCountDownFinish: () -> Unit
    ) {
        // Both callbacks are only stored here and are read when a click or a timer finish happens,
        // so this may be called before or after configBean; calling it again replaces them.
        onClickCallBack = listener
        onCountDownFinishHandler = onCountDownFinish
    }
}
