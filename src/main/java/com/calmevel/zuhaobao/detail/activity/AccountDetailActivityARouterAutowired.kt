/*
 * Copies the "accountId" string extra from the launching intent into AccountDetailActivity's
 * accountId field; it first looks up ARouter's SerializationService, then casts the target and
 * reads its extras.
 */
package com.calmevel.zuhaobao.detail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AccountDetailActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    /**
     * Dependency injection of activity
     *
     * @param target activity
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null or non-AccountDetailActivity target makes this cast throw.
        val substitute: AccountDetailActivity = target as AccountDetailActivity
        // If there are no extras, or no "accountId" key, the field keeps its current value.
        substitute.accountId = substitute.intent.extras?.getString("accountId", substitute.accountId) ?: substitute.accountId
    }
}
