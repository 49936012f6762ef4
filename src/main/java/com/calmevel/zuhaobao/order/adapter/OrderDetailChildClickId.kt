/*
 * Maps clickable view ids to named order-detail actions, so one handler serves a detail-row view
 * and, for three entries, the matching status button.
 */
package com.calmevel.zuhaobao.order.adapter

import com.calmevel.zuhaobao.R

/** buttonId: the status item's button (OrderDetailAdapter.addOperateButton) that does the same. */
enum class OrderDetailChildClickId(val viewId: Int, val buttonId: Int = 0) {
    复制订单号(R.id.copyOrderNoTv),
    上号教程(R.id.tvBoostTip),
    复制账号(R.id.copyAccountTv),
    复制密码(R.id.copyPswTv),
    账号信息(R.id.orderRentAccountTv),
    续租(R.id.llReLet, R.id.hire_rent_order_renew_btn),
    申请售后(R.id.llReturn, R.id.hire_rent_order_service_apply_btn),
    客服(R.id.llKefu, R.id.hire_rent_order_custom_contact_btn),
    显示邮箱验证码(R.id.tvShowEmailCode),
    复制邮箱验证码(R.id.tvCopyEmailCode);

    companion object {
        fun from(viewId: Int): OrderDetailChildClickId? {
            // Returns the first entry, in declaration order, whose viewId or buttonId equals the
            // id, or null.
            return entries.find { it.viewId == viewId || it.buttonId == viewId }
        }
    }
}
