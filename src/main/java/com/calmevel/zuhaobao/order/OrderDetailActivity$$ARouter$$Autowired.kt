/*
 * Copies the launch intent's "orderNo" string extra into an OrderDetailActivity's mOrderNo.
 */
package com.calmevel.zuhaobao.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The argument must be an OrderDetailActivity, or this cast throws ClassCastException.
        val substitute: OrderDetailActivity = `object` as OrderDetailActivity
        // The current mOrderNo is both the getString default and the null fallback, so a missing
        // intent, extras or key leaves it unchanged.
        substitute.mOrderNo =
            substitute.intent?.extras?.getString("orderNo", substitute.mOrderNo)
                    ?: substitute.mOrderNo
    }
}
