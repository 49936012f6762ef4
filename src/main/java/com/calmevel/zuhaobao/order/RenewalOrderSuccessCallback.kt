/*
 * Runs once a renewal succeeds: shows a success toast, finishes the activity held by
 * RenewalRechargePayManager if it is still open, fires the manager's callback, and records
 * mOrderNo in renewedOrderNos.
 */
package com.calmevel.zuhaobao.order

import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.order.bean.OrderDetailBean

public object RenewalOrderSuccessCallback : (OrderDetailBean?) -> Unit {
    override fun invoke(it: OrderDetailBean?) {
        ToastUtils.showShort("续租成功")
        if (RenewalRechargePayManager.activityRef?.get()?.isFinishing != true) {
            RenewalRechargePayManager.activityRef?.get()?.finish()
        }
        RenewalRechargePayManager.callback?.invoke()
        RenewalRechargePayManager.mOrderNo?.let {
            RenewalRechargePayManager.renewedOrderNos.add(it)
        }
    }
}
