/*
 * Shows the VIP-membership offer on the order confirmation screen: it inflates its own layout and
 * attaches it in the constructor, and setData then fills in the prices, a horizontal list of
 * red-packet coupons and a summary line built from a ConfirmOrderBean. While doing so it picks the
 * usable coupon with the largest reduceCost and keeps it for currentCoupon. Tapping the price area
 * flips isOpen, swaps the check icon and calls the caller's callback. currentCoupon stays null
 * until setData runs, and isOpen is never reset by later setData calls.
 */
package com.calmevel.zuhaobao.order.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewOpenVipBinding
import com.calmevel.zuhaobao.extension.removeAllItemDecoration
import com.calmevel.zuhaobao.order.adapter.VipRedPacketAdapter
import com.calmevel.zuhaobao.order.bean.ConfirmOrderBean
import com.calmevel.zuhaobao.order.bean.CouponBean
import com.calmevel.zuhaobao.order.widget.CouponUtils
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.vallario.expand.dp
import java.math.BigDecimal

class VipOpenView : ConstraintLayout {
    /**
     * The binding is inflated without a parent, and the constructor adds its root as this view's
     * only child.
     */
    private val viewBinding by lazy {
        ViewOpenVipBinding.inflate(LayoutInflater.from(context))
    }
    private var mIsOpenVip = false
    private var currentUserCoupon: CouponBean? = null
    val currentCoupon get() = currentUserCoupon
    val isOpen get() = mIsOpenVip

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(viewBinding.root)
    }

    fun setData(
        data: ConfirmOrderBean,
        openVip: () -> Unit
    ) {
        val memberOrderVo = data.memberOrderVo
        viewBinding.agreement.text = "《会员服务协议》"
        viewBinding.agreement.setOnClickListener {
            RouteTo.baseAppWeb(H5Address.VIP_PROTOCOL)
        }
        viewBinding.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //删除线
        viewBinding.originalPrice.text = "¥${(data.memberOrderVo?.price).toString().toPrice()}"
        viewBinding.money.setMoney((data.memberOrderVo?.realPrice).toString().toPrice())
        // A null memberOrderVo or price counts as 0, so the BigDecimal arithmetic below never sees
        // null.
        val price = (memberOrderVo?.price ?: 0).toString().toBigDecimal()
        val realPrice = (memberOrderVo?.realPrice ?: 0).toString().toBigDecimal()
        // ROUND_DOWN truncates the difference to cents, for example price 30 and realPrice 25.567
        // give 4.433, which becomes 4.43.
        val redCost = price.subtract(realPrice)
                .setScale(2, BigDecimal.ROUND_DOWN).toDouble().toPrice()
        viewBinding.redPacketPrice.text = "惊喜红包减$redCost" + "元"
        val redPacketList = viewBinding.redPacketContent
        redPacketList.run {
            val context = context
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = VipRedPacketAdapter().apply {
                // Coupons of type 1 are left out of the displayed list but still compete for the
                // best coupon below.
                val list =
                    memberOrderVo?.vipCouponList?.filter { it.type != 1 }?.toMutableList()
                setNewData(list ?: mutableListOf())
            }
            this.adapter = adapter
            // setData can run more than once, so old decorations are cleared first; otherwise the
            // 8dp spacing would stack on every call.
            removeAllItemDecoration()
            DividerDecoration
                .builder(context)
                .asSpace()
                .size(8.dp)
                .showSideDividers()
                .showFirstDivider()
                .showLastDivider()
                .build()
                .addTo(this)
        }
        val vipReduce = memberOrderVo?.discountPrice?.toString() ?: "0"
        val redPacketReduce = memberOrderVo?.redPacketPrice?.toString() ?: "0"
        // The monthly figure is discountPrice plus redPacketPrice, each defaulting to "0", so 10
        // and 5.5 give 15.5.
        val red = vipReduce.toBigDecimal()
                .add(redPacketReduce.toBigDecimal()).toDouble().toPrice()
        val filterList = memberOrderVo?.vipCouponList?.filter { it.canUse }
        // Only type 1 coupons get reduceCost filled in here, from CouponUtils and the whole order;
        // other types keep the value they already had.
        filterList?.forEach {
            if (it.type == 1) {
                it.reduceCost = CouponUtils.calculateDiscountMoney(it, data, 0)
            }
        }
        // A null reduceCost counts as 0 and ties go to the first coupon; an empty or null list
        // gives null, so couponCost becomes 0.
        val couponBean = filterList?.maxByOrNull { it.reduceCost ?: 0f }
        val couponCost = couponBean?.reduceCost ?: 0
        currentUserCoupon = couponBean
        // Each setter styles the most recent append, so only the two amounts are bold, and only
        // the coupon amount is coloured.
        SpanUtils.with(viewBinding.desc)
            .append("每月可享")
            .append("$red" + "元")
            .setBold()
            .append("优惠，本单立减")
            .append("$couponCost" + "元")
            .setBold()
            .setForegroundColor(ColorResolver.getColor(R.color.color_F0434E))
            .create()
        // The flag is flipped and the icon updated before openVip runs, so the callback already
        // sees the new isOpen value.
        viewBinding.priceLayout.setOnClickListener {
            mIsOpenVip = !mIsOpenVip
            val transFormIcon =
                if (mIsOpenVip) R.mipmap.ic_check_open_vip else R.mipmap.ic_check_normal_vip
            viewBinding.checkIcon.setImageResource(transFormIcon)
            openVip()
        }
    }
}
