/*
 * Stacked, auto-rotating cards for a list of orders in a vertical ViewPager2. The pager's adapter
 * reports Int.MAX_VALUE pages and maps each page to a card by position modulo the list size, so
 * the pager can keep moving forward. A five-second Rx timer moves to the next page while the view
 * is attached and visible, and MyViewPagerTransformer draws the pages behind the current one as a
 * shrinking deck. config swaps the data and restarts the timer. A pending order's countdown ending
 * is passed up through onOrderEndCallHandler.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.TextView
import app.util3.PagerAnimator
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.blankj.utilcode.util.ClickUtils
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.lihang.ShadowLayout
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.safeGet
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.order.OrderDetailActivity
import com.calmevel.zuhaobao.order.bean.OrderDetailBean
import com.vallario.expand.getDp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

class HomeOrderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The adapter holds the same list object as mOrderCardData, so config's clear and addAll
     * change its contents directly.
     */
    private var mHomeOrderCardAdapter: HomeOrderCardAdapter
    private var mOrderCardData = arrayListOf<OrderDetailBean>()
    /**
     * Only ever grows; config does not reset it, and the adapter's modulo turns it into a card
     * index.
     */
    private var mCurrentCardIndex = 0
    private val viewPager = ViewPager2(context)
    private val disposeBag = CompositeDisposable()
    /**
     * Tracks the last visibility reported to onVisibilityChanged; each timer tick checks it.
     */
    private var mAutoFlash = true

    var onOrderEndCallHandler: (() -> Unit)? = null

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, getDp(112)))
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // The lambda reads onOrderEndCallHandler when it runs, so a handler assigned after
        // construction is still called.
        mHomeOrderCardAdapter = HomeOrderCardAdapter(context, mOrderCardData) {
            onOrderEndCallHandler?.invoke()
        }
        viewPager.adapter = mHomeOrderCardAdapter
        viewPager.setPageTransformer(MyViewPagerTransformer())
    }

    private fun startInterval() {
        // Clearing first keeps repeated config or attach calls from running several timers at
        // once.
        disposeBag.clear()
        disposeBag.add(
            Observable.interval(5, 5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (mAutoFlash && visibility == View.VISIBLE) {
                        if (mOrderCardData.size > 1) {
                            // The pre-increment moves forward one page; at index 4 it scrolls to
                            // page 5 over 400 ms, which shows card 5 % size.
                            PagerAnimator.smoothScrollTo(viewPager, ++mCurrentCardIndex, 400L)
                        } else {
                            // With zero or one card there is no next page, so the tick rebinds the
                            // pages instead.
                            mHomeOrderCardAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    fun config(list: MutableList<OrderDetailBean>?) {
        val newCount = list?.size ?: 0
        mOrderCardData.clear()
        mOrderCardData.addAll(list ?: arrayListOf())
        // Keeps the limit between 1 and 2: 0, 1 or 2 cards give 1, and 3 or more cards give 2,
        // since max(3 - 1, 1) = 2. This keeps pages behind the current one loaded for the stacked
        // look.
        viewPager.offscreenPageLimit = min(max(newCount - 1, 1), 2)
        viewPager.setPageTransformer(MyViewPagerTransformer())
        // When a fake drag is already running or can be started, a zero-distance drag is applied
        // and ended, so the page position stays the same.
        if (viewPager.isFakeDragging || viewPager.beginFakeDrag()) {
            viewPager.fakeDragBy(0F)
            viewPager.endFakeDrag()
        }
        mHomeOrderCardAdapter.notifyDataSetChanged()
        // Restarting the timer makes the first automatic move come five seconds after new data.
        startInterval()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility passed in can belong to an ancestor (changedView), so the timer also
        // pauses when a parent is hidden.
        mAutoFlash = visibility == View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cleared the timer, so it starts again here, but only when there is something
        // to rotate.
        if (mOrderCardData.isNotEmpty()) startInterval()
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose, so startInterval can add to the same bag after the view is
        // attached again.
        disposeBag.clear()
        super.onDetachedFromWindow()
    }

    /**
     * isHome only picks which set of background drawables to use; both places in this class use
     * the default of false.
     */
    inner class MyViewPagerTransformer(val isHome: Boolean = false) :
        ViewPager2.PageTransformer {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun transformPage(page: View, position: Float) {
            // The current page and pages scrolled above it are drawn at full size, with a positive
            // Z for negative positions. When there is only one card, every page gets this
            // full-size treatment.
            if (position <= 0f || mOrderCardData.size == 1) {
                page.translationY = 0F
                page.isEnabled = true
                page.translationZ = -position
                page.scaleX = 1F
                page.scaleY = 1F
            } else if (position <= 3f) {
                page.isEnabled = false
                page.pivotX = page.getWidth() / 2f
                page.pivotY = page.getHeight() / 2f
                page.scaleX = 1 - position * 0.045f
                page.scaleY = 1 - position * 0.078f
                page.translationY = -page.height * position
                page.translationZ = -position
            }
            //按卡片所在层级设置背景
            page.setBackgroundResource(if (isHome) {
                when {
                    // A page partly scrolled in, such as at position 1.5, gets the second-layer
                    // background.
                    position < 1 -> R.drawable.bg_order_card_panel_home
                    position < 2 -> R.drawable.bg_order_card_panel_not_margin_home
                    else -> R.drawable.bg_order_card_panel_less_home
                }
            } else {
                when {
                    position < 1 -> R.drawable.bg_order_card_panel
                    position < 2 -> R.drawable.bg_order_card_panel_not_margin
                    else -> R.drawable.bg_order_card_panel_less
                }
            })
        }
    }

    /**
     * Binds order beans to item_home_order_card pages. The data list is shared with the enclosing
     * view and may be empty, and endCallBack is called when a countdown finishes.
     */
    class HomeOrderCardAdapter(
        var context: Context,
        var data: ArrayList<OrderDetailBean>,
        var endCallBack: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.item_home_order_card, parent, false)
            return HomeOrderCardViewHolder(inflate)
        }

        //轮播永远不让停止
        override fun getItemCount(): Int {
            // Together with the modulo in onBindViewHolder, page n shows card n % size; with 3
            // cards, page 7 shows card 1.
            return Int.MAX_VALUE
        }

        class HomeOrderCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            /**
             * With no data, pages stay as inflated or as last bound.
             */
            if (data.isEmpty()) return
            val itemBean: OrderDetailBean = data.safeGet(position % data.size) ?: return
            holder.itemView.apply {
                val cv_last_time = findViewById<CountdownView>(R.id.cv_last_time)
                val sl_last_time = findViewById<ShadowLayout>(R.id.sl_last_time)
                val sl_order_detail = findViewById<ShadowLayout>(R.id.sl_order_detail)
                val sl_status = findViewById<ShadowLayout>(R.id.sl_status)
                val tv_status_name = findViewById<TextView>(R.id.tv_status_name)
                val tv_price = findViewById<TextView>(R.id.tv_price)
                val tv_hint = findViewById<TextView>(R.id.tv_hint)
                val tv_title = findViewById<TextView>(R.id.tv_title)
                val fl_content = findViewById<View>(R.id.fl_content)
                // A reused holder may still be counting down for its previous card, so the
                // countdown is stopped before the page is bound again.
                cv_last_time.stop()
                itemBean.apply {
                    // Status 1 shows a countdown to expireMilliSecond with the orange status
                    // colours. Every other status shows the game and hourly price line instead.
                    if (orderStatus == 1) {
                        tv_price.visibility = View.GONE
                        sl_last_time.visibility = View.VISIBLE
                        cv_last_time.visibility = View.VISIBLE
                        cv_last_time.start(itemBean.expireMilliSecond)
                        // Periods longer than a day are shown as hours rather than days.
                        val countdownConfig = DynamicConfig.Builder().setConvertDaysToHours(true).build()
                        cv_last_time.dynamicShow(countdownConfig)
                        cv_last_time.setOnCountdownEndListener {
                            endCallBack()
                        }
                        tv_hint.text = "查看订单"
                        sl_order_detail.setLayoutBackground(ColorResolver.getColor(R.color.colorC9EFE8))
                        sl_status.setLayoutBackground(ColorResolver.getColor(R.color.colorColorOrangeFF))
                        tv_status_name.setTextColor(ColorResolver.getColor(R.color.colorColorOrangeF8))
                    } else {
                        tv_price.visibility = View.VISIBLE
                        sl_last_time.visibility = View.GONE
                        cv_last_time.visibility = View.GONE

                        // The line is built from the game name, a bold currency sign, the hourly
                        // price at 1.2 times size and a per-hour suffix. A null name or price
                        // becomes an empty string.
                        tv_price.text =
                            SpannableBuilders.create("${itemBean.gameName ?: ""} ").foregroundColor(ColorResolver.getColor(R.color.color202020))
                                .bold()
                                .text("¥").bold().foregroundColor(ColorResolver.getColor(R.color.color3D3D3D))
                                .text(itemBean.accountRealPriceHour ?: "").relativeSize(1.2f)
                                .foregroundColor(ColorResolver.getColor(R.color.color3D3D3D)).bold()
                                .text("/小时")
                                .build()
                        tv_hint.text = "再来一单"
                        sl_order_detail.setLayoutBackground(ColorResolver.getColor(R.color.colorE8E8E8))
                        sl_status.setLayoutBackground(ColorResolver.getColor(R.color.colorColorOrangeEC))
                        tv_status_name.setTextColor(ColorResolver.getColor(R.color.colorColorOrangeE7))
                    }
                    tv_title.text = itemBean.accountTitle
                    tv_status_name.text = itemBean.orderStatusName

                    // Taps within 500 ms of the last one are ignored. Status 1 opens the order by
                    // orderNo; every other status opens the account by accountId. Null ids are
                    // passed as empty strings.
                    ClickUtils.applySingleDebouncing(sl_order_detail, 500L) {
                        if (orderStatus == 1) {
                            OrderDetailActivity.jump(
                                holder.itemView.context, "首页顶部订单", itemBean.orderNo ?: ""
                            )
                        } else {
                            AccountDetailActivity.show(
                                holder.itemView.context, itemBean.accountId ?: "", "首页订单卡片", false
                            )
                        }
                    }

                    // The content area opens the order detail whatever the status is.
                    fl_content.setOnClickListener {
                        OrderDetailActivity.jump(holder.itemView.context, "首页顶部订单", itemBean.orderNo ?: "")
                    }
                }
            }
        }

    }
}
