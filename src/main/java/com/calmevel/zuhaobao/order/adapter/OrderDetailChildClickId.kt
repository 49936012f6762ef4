package com.calmevel.zuhaobao.order.adapter

import com.calmevel.zuhaobao.R

enum class OrderDetailChildClickId(val viewId: Int) {
    复制订单号(R.id.copyOrderNoTv),
    上号教程(R.id.tvBoostTip),
    复制账号(R.id.copyAccountTv),
    复制密码(R.id.copyPswTv),
    账号信息(R.id.orderRentAccountTv),
    续租(R.id.llReLet),
    申请售后(R.id.llReturn),
    客服(R.id.llKefu),
    显示邮箱验证码(R.id.tvShowEmailCode),
    复制邮箱验证码(R.id.tvCopyEmailCode);

    companion object {
        /**
         * Returns null for any view id that no entry lists.
         */
        fun from(viewId: Int): OrderDetailChildClickId? {
            return entries.find { it.viewId == viewId }
        }
    }
}
