/*
 * Shows a dismissible horizontal strip of recommended game accounts under a title that depends on
 * the current account's status. The host calls setData with the list, a Status and a close
 * callback; setData installs a fresh layout manager and GuessYourLikeAdapter, wires the close
 * button and picks the title. The adapter binds each card's prices and base info, and handles a
 * long-press mask whose feedback button removes the card. Tapping a card opens
 * AccountDetailActivity.
 */
package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.removeLastZero
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ViewGuessYouLikeAccountBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.detail.view.AccountStatusView.Status
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.calmevel.zuhaobao.home.widget.AccountBaseInfoView
import com.vallario.widget.layout.RoundLinearLayout

class GuessYourLikeAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent false so that init can add the root itself; touching it in init
     * inflates the layout during construction.
     */
    private val viewBinding: ViewGuessYouLikeAccountBinding by lazy {
        ViewGuessYouLikeAccountBinding.inflate(
            LayoutInflater.from(
                context
            ), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Each call replaces the layout manager and adapter, so the previous list and scroll position
     * are dropped and the new data list is used as the adapter's backing list.
     */
    fun setData(data: MutableList<GameAccountBean>, status: Status, close: () -> Unit) {
        viewBinding.rvGuessLike.layoutManager =
            LinearLayoutManager(viewBinding.rvGuessLike.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvGuessLike.adapter = GuessYourLikeAdapter(data)
        viewBinding.imgClose.setOnClickListener {
            close.invoke()
        }
        // Renting, OffShelves and UnderMaintenance each get their own title; any other status
        // falls back to the same text as OffShelves.
        when (status) {
            Status.Renting -> {
                viewBinding.tvTitle.text = "当前账号租用中，为您推荐相似账号"
            }

            Status.OffShelves -> {
                viewBinding.tvTitle.text = "当前账号已下架，为您推荐相似账号"
            }

            Status.UnderMaintenance -> {
                viewBinding.tvTitle.text = "当前账号维护中，为您推荐相似账号"
            }

            else -> {
                viewBinding.tvTitle.text = "当前账号已下架，为您推荐相似账号"
            }
        }
    }

    class GuessYourLikeAdapter(data: MutableList<GameAccountBean>) :
        BaseQuickAdapter<GameAccountBean, BaseViewHolder>(R.layout.item_guess_you_like, data) {
        override fun convert(helper: BaseViewHolder, item: GameAccountBean) {
            // Dislike overlay: shown on long press, hidden on scroll or tap
            val view = helper.getView<FrameLayout>(R.id.frMask)
            // Any scroll change in the view tree hides an open mask, so it does not stay over a
            // card that has moved.
            // The listener is made once per row view and is in the window's observer only while the
            // row is attached.
            val rlBg = helper.getView<RelativeLayout>(R.id.rlBg)
            // convert runs again each time a recycled row is bound, so the tag keyed by R.id.rlBg
            // marks that the listeners are already in place; without this check every rebind would
            // stack another attach listener and scroll listener on the same row.
            if (rlBg.getTag(R.id.rlBg) == null) {
                val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                    if (view.visibility == View.VISIBLE) {
                        view.visibility = View.GONE
                    }
                }
                rlBg.setTag(R.id.rlBg, scrollListener)
                rlBg.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                    }
                })
            }
            // Long press on the card body and the long-press callback passed to setBaseInfo both
            // open the same mask, and both return true to consume the press.
            helper.getView<ConstraintLayout>(R.id.clContent)
                .setOnLongClickListener {
                    view.visibility = View.VISIBLE
                    true
                }
            view.setOnClickListener {
                view.visibility = View.GONE
            }

            helper.getView<RoundLinearLayout>(R.id.llReply).setOnClickListener {
                view.visibility = View.GONE
                ToastUtils.showShort("已收到您的反馈")
                // Removes the item at the holder's current position rather than at bind time,
                // because earlier removals shift the rows below.
                remove(helper.absoluteAdapterPosition)
            }
            val imgClose = helper.getView<ImageView>(R.id.imgClose)
            imgClose.setOnClickListener {
                // Closing via imgClose hides the mask the same way as tapping the mask itself,
                // without removing the item.
                helper.setGone(R.id.frMask, true)
            }
            // Each price row is hidden when its price is null, and the visibility is set in both
            // branches because recycled views may keep the state from a previous item.
            if (item.priceHour == null) {
                helper.setGone(R.id.llHourRent, true)
            } else {
                helper.setGone(R.id.llHourRent, false)
                helper.setText(R.id.tvHourPrice, item.priceHour.removeLastZero())
            }
            if (item.price24 == null) {
                helper.setGone(R.id.ll24Rent, true)
            } else {
                helper.setGone(R.id.ll24Rent, false)
                helper.setText(R.id.tv24Price, item.price24.removeLastZero())
            }
            // The estimated per-hour line appears only when there is no hourly price but a 24-hour
            // price exists; for example priceHour null with price24 set shows "约¥" plus
            // longPriceHour followed by "/小时" in label_yellow_color, while any other combination
            // hides it.
            if (item.priceHour == null && item.price24 != null) {
                helper.setGone(R.id.tvLongTermHour, false)
                    .setText(
                        R.id.tvLongTermHour, SpannableBuilders.create("约¥${item.longPriceHour}")
                            .append("/小时").setForegroundColor(ColorResolver.getColor(R.color.label_yellow_color)).build()
                    )
            } else {
                helper.setGone(R.id.tvLongTermHour, true)
            }
            val accountBaseInfoView = helper.getView<AccountBaseInfoView>(R.id.baseInfoView)
            accountBaseInfoView.setWidth(283f)
            // A null id is passed as an empty string; labels are copied into a new mutable list.
            accountBaseInfoView.setBaseInfo(
                item.id ?: "",
                "猜你喜欢",
                item.title,
                item.serverName,
                item.collectPicUrl,
                item.labels?.toMutableList(),
                null,
                item.cloud,
                true
            ) {
                view.visibility = View.VISIBLE
                true
            }
            helper.getView<ConstraintLayout>(R.id.clContent)
                .setOnClickListener {
                    // Uses the adapter's context, and like setBaseInfo passes an empty id when
                    // item.id is null.
                    AccountDetailActivity.show(context, item.id ?: "", "猜你喜欢", false, item.trace)
                }
        }
    }
}
