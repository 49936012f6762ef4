/*
 * Binds each CouponBean to an item_coupon_universal row: amount, name, threshold text, a status
 * image, date text and a background alpha. The image and date text are chosen from receiveStatus
 * and couponStatus. The status image also acts as a button: for a usable coupon it opens
 * MainActivity and posts two EventBus events that select the first bottom tab and scroll the home
 * page. The class is open so other coupon lists can reuse this binding.
 */
package com.calmevel.zuhaobao.user.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.basemodule.bus.BottomTabSelectEvent
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.event.HomeToTopEvent
import com.calmevel.zuhaobao.common.removeLastZero
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.calmevel.zuhaobao.order.bean.CouponBean

import org.greenrobot.eventbus.EventBus

open class BaseCouponAdapter(data: MutableList<CouponBean>) :
    BaseQuickAdapter<CouponBean, BaseViewHolder>(R.layout.item_coupon_universal, data) {

    override fun convert(helper: BaseViewHolder, item: CouponBean) {
        // A null reduceCost counts as 0. The amount is multiplied by 100 and truncated, so 0.5
        // shows as 50 and 1.234 shows as 123.
        helper.setText(R.id.tv_money, ((item.reduceCost ?: 0f) * 100).toInt().toString())
        helper.setText(R.id.tv_name, item.couponTypeName)
        // A fullCost of exactly 0 gives the no-threshold label; any other value is formatted
        // through removeLastZero into the spend-threshold text.
        helper.setText(
            R.id.tv_des, if (item.fullCost == 0f) {
                "无门槛使用"
            } else {
                "满" + item.fullCost.removeLastZero() + "元可用"
            }
        )
        helper.setText(R.id.tv_yuan1, "¥" + item.reduceCost.removeLastZero())
        val ivSelect = helper.getView<ImageView>(R.id.iv_select)
        // The listener is set on every bind and replaces the one from the row's earlier item, so
        // it reads the item now shown.
        ivSelect.setOnClickListener {
            // A usable coupon takes the user back to the home tab
            if (item.couponStatus != null && item.couponStatus == 1) {
                ActivityUtils.startActivity(Intent(context, MainActivity::class.java))
                EventBus.getDefault().post(BottomTabSelectEvent(0))
                EventBus.getDefault().post(
                    HomeToTopEvent().also {
                        it.styleType = 1
                    }
                )
            }
        }
        // receiveStatus 0 shows the receive image and validDayDesc. receiveStatus 1 picks the
        // image, alpha and date text from couponStatus 1, 2 or 3. A null or other receiveStatus
        // changes none of these views.
        if (item.receiveStatus != null && item.receiveStatus == 0) {
            helper.setImageResource(R.id.iv_select, R.mipmap.bg_coupon_receive)
            helper.setText(R.id.tv_des2, item.validDayDesc)
            helper.setGone(R.id.tv_des2, false)
            helper.setGone(R.id.tv_status, true)
        } else if (item.receiveStatus != null && item.receiveStatus == 1) {
            if (item.couponStatus != null && item.couponStatus == 1) {
                helper.setImageResource(R.id.iv_select, R.mipmap.bg_coupon_select)
                helper.getView<View>(R.id.view_bg).alpha = 1f
                helper.setText(R.id.tv_des2, "有效期 " + item.expireTime)
            } else if (item.couponStatus != null && item.couponStatus == 2) {
                helper.setImageResource(R.id.iv_select, R.mipmap.bg_coupon_selected)
                helper.getView<View>(R.id.view_bg).alpha = 0.75f
                helper.setText(R.id.tv_des2, "已使用 " + item.useTime)
            } else if (item.couponStatus != null && item.couponStatus == 3) {
                helper.setImageResource(R.id.iv_select, R.mipmap.bg_coupon_disable)
                helper.getView<View>(R.id.view_bg).alpha = 0.75f
                helper.setText(R.id.tv_des2, "已过期 " + item.expireTime)
            }
        }
        // Runs after the status branches, so its alpha (0.5 when cantUse, 1 otherwise) is the
        // value view_bg keeps.
        if (item.cantUse) {
            helper.getView<View>(R.id.view_bg).alpha = 0.5f
        } else {
            helper.getView<View>(R.id.view_bg).alpha = 1f
        }
    }
}
