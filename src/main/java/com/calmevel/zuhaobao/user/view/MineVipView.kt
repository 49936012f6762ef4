/*
 * Shows the user's membership card and sends taps either to login or to the open-membership web
 * page. The binding is created lazily on first access inside init and added as the only child.
 * Taps on openBtn and on the whole view go to the same handler, which checks the stored token on
 * every tap. Callers fill the card with setData for member info or reset it with setNoLogin.
 */
package com.calmevel.zuhaobao.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.TimeUtils
import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.UserDao
import com.calmevel.common.expand.toPrice
import com.calmevel.zuhaobao.H5Address
import com.calmevel.zuhaobao.databinding.ViewMineVipBinding
import com.calmevel.zuhaobao.user.bean.UserMemberInfoBean
import java.math.BigDecimal

class MineVipView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val viewBinding: ViewMineVipBinding by lazy { ViewMineVipBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(viewBinding.root)
        viewBinding.openBtn.setOnClickListener {
            showVipWebView()
        }
        setOnClickListener {
            showVipWebView()
        }
    }

    private fun showVipWebView() {
        if (UserDao.token
                .isEmpty()
        ) RouteTo.userWxLogin() else RouteTo.baseAppWeb(H5Address.OPEN_VIP)

    }


    fun setData(data: UserMemberInfoBean?) {
        // A null bean leaves the card exactly as it was, including any earlier text.
        data?.let {
            // Only status 1 shows the vipStatus block; every other value, including null, shows
            // notVipStatus.
            viewBinding.notVipStatus.visibility = if (it.status == 1) GONE else VISIBLE
            viewBinding.vipStatus.visibility = if (it.status == 1) VISIBLE else GONE
            // Any level other than 5, 10 or 15 keeps whatever text vipLevel already had.
            when (it.memberLevel) {
                5 -> viewBinding.vipLevel.text = "月卡会员"
                10 -> viewBinding.vipLevel.text = "季卡会员"
                15 -> viewBinding.vipLevel.text = "年卡会员"
            }
            // Both totals are parsed from their string form, with nulls counted as 0, so 3.5 and
            // 2.0 add to "5.5" before toPrice formats it.
            val couponMount =
                BigDecimal("${it.discountPriceTotal ?: 0}").add(BigDecimal("${it.redPacketPriceTotal ?: 0}"))
                    .toString()
            val toPrice = couponMount.toPrice()
            viewBinding.totalCoupon.text = "每月享${toPrice}元优惠"
            // A null endTime becomes 0 milliseconds, which is the epoch day in the device's time
            // zone.
            val endTime = TimeUtils.millis2String(it.endTime ?: 0L, "yyyy-MM-dd")
            viewBinding.validity.text =
                "有效期至${endTime}，已省${"${it.hasDiscountMoney ?: 0}".toPrice()}元"
        }
    }

    fun setNoLogin() {
        viewBinding.notVipStatus.visibility = VISIBLE
        viewBinding.vipStatus.visibility = GONE
    }

}
