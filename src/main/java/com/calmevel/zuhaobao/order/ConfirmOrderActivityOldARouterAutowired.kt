/*
 * Copies the "accountId" and "trace" string extras from a ConfirmOrderActivityOld's launch intent
 * into its fields. Each field keeps its current value when there are no extras or the key is
 * missing.
 */
package com.calmevel.zuhaobao.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ConfirmOrderActivityOld$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject( target:Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type makes this cast throw ClassCastException.
        val substitute = target as ConfirmOrderActivityOld
        substitute.mAccountId = if (substitute.intent.extras == null) substitute.mAccountId else substitute.intent.extras!!.getString("accountId", substitute.mAccountId)
        substitute.mTrace = if (substitute.intent.extras == null) substitute.mTrace else substitute.intent.extras!!.getString("trace", substitute.mTrace)
    }
}
