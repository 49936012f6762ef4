/*
 * Binds coupon rows for two screens chosen by type: the home coupon list (pulsing badge, expiry
 * countdown, tap that routes to login or posts a scroll event) and the coupon picker (selection
 * mark and fixed validity date). Each bind resets the row state it touches, such as alpha,
 * countdown, animation, visibility and margin, because rows are reused across coupons. endCallBack
 * runs when a claimed coupon's countdown ends.
 */
package com.calmevel.zuhaobao.order.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.RouteTo
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.removeLastZero
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.vallario.expand.dp
import org.greenrobot.eventbus.EventBus

class CouponListAdapter(data: MutableList<CouponBean>, var type: Int, private val endCallBack: () -> Unit) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_list, data) {

    /**
     * convert compares type against these two values, and any other value takes the picker branch.
     */
    companion object {
        var TYPE_HOME_NEW_COUPON = 1
        var TYPE_SELECT_COUPON = 2
    }

    /**
     * The margin only applies when the row's params are RecyclerView.LayoutParams; otherwise the
     * cast yields null and the margin stays as is. value is in dp, so 6f becomes 6.dp pixels.
     */
    private fun setBottomMargin(helper: BaseViewHolder, value: Float) {
        val itemLin = helper.getView<LinearLayout>(R.id.itemLin)
        val layoutParams = itemLin.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.bottomMargin = value.dp.toInt()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        if (item.cantUse) {
            helper.getView<View>(R.id.itemLin).alpha = 0.5f
        } else {
            helper.getView<View>(R.id.itemLin).alpha = 1f
        }
        val countView = helper.getView<CountdownView>(R.id.cdView)
        // Stops any countdown still running from the coupon this reused row showed before, so it
        // can't keep ticking or fire endCallBack for the wrong item.
        countView.stop()

        helper.setText(R.id.moneyTv, "¥" + item.reduceCost.removeLastZero())
        if (type == TYPE_HOME_NEW_COUPON) {
            setBottomMargin(helper, 6f)
            // receiveStatus 1 takes the countdown branch; any other value, null included, shows
            // validDayDesc instead.
            if (item.receiveStatus != 1) {
                helper.setImageResource(R.id.selectIv, R.drawable.icon_coupon_blue_bg)
                helper.setImageResource(R.id.animView, R.drawable.icon_home_coupon_anim_1)
                helper.setText(R.id.endTimeTv, item.validDayDesc)
                helper.setGone(R.id.endTimeTv, false)
                helper.setGone(R.id.cdView, true)
            } else {
                helper.setImageResource(R.id.selectIv, R.drawable.icon_coupon_blue_bg)
                helper.setImageResource(R.id.animView, R.drawable.icon_home_coupon_anim_2)
                helper.setGone(R.id.endTimeTv, true)
                helper.setGone(R.id.cdView, false)
                countView.start(item.expireMilliSecond)
                countView.setOnCountdownEndListener {
                    endCallBack()
                }
                // A null expireSecond counts as 0. Under 86,400 s the day field is hidden, so
                // 3,600 s shows no days, while 90,000 s shows them.
                if ((item.expireSecond ?: 0L) < 86_400L) {
                    countView.dynamicShow(DynamicConfig.Builder().setShowDay(false).build())
                } else {
                    countView.dynamicShow(DynamicConfig.Builder().setShowDay(true).build())
                }
            }
            helper.setVisible(R.id.animView, true)
            val animView = helper.getView<ImageView>(R.id.animView)
            // Clearing first keeps the infinite animation from a reused view from stacking. The
            // badge scales from 1.0 to 1.2 around its centre and back, every 600 ms.
            animView.clearAnimation()
            val scaleAnimation = ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.duration = 600;
            scaleAnimation.repeatMode = Animation.REVERSE;
            scaleAnimation.repeatCount = Animation.INFINITE;
            animView.startAnimation(scaleAnimation)
            helper.getView<View>(R.id.selectIv).setOnClickListener {
                // Unclaimed coupons go to RouteTo.userWxLogin; claimed ones post HomeToTopEvent
                // with styleType 1.
                if (item.receiveStatus != 1) {
                    RouteTo.userWxLogin()
                } else {
                    EventBus.getDefault().post(HomeToTopEvent().apply { styleType = 1 })
                }
            }
        } else {
            helper.setVisible(R.id.animView, false)
            setBottomMargin(helper, 14f)
            if (item.isSelected) {
                helper.setImageResource(R.id.selectIv, R.drawable.icon_order_coupon_select)
            } else {
                helper.setImageResource(R.id.selectIv, R.drawable.icon_order_coupon_un_select)
            }
            helper.setGone(R.id.endTimeTv, false)
            helper.setGone(R.id.cdView, true)
            helper.setText(R.id.endTimeTv, "有效期 ${item.expireTime}")
        }
        // useTv shows reduceCost times 100, truncated to Int, with null as 0; for example, 5.5
        // gives "550".
        helper.setText(R.id.useTv, ((item.reduceCost ?: 0f) * 100).toInt().toString())
            .setText(R.id.couponNameTv, item.couponTypeName)
            .setText(R.id.fullGiftTv, item.minimumDesc ?: "")
    }
}
