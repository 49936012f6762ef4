/*
 * Fills the target activity's accountId from the launching intent's "accountId" extra when ARouter
 * injects it, and keeps the current value when there are no extras or the key is absent.
 */
package com.calmevel.zuhaobao.detail.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name
class `AccountDetailActivityOld$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccountDetailActivityOld
        substitute.accountId = substitute.intent.extras?.getString("accountId", substitute.accountId) ?: substitute.accountId
    }
}
