/*
 * Fills UserPunishActivity.position from the launching Intent when ARouter.inject is called on the
 * activity.
 */
package com.calmevel.zuhaobao.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserPunishActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target: UserPunishActivity = `object` as UserPunishActivity
        // Uses the field's current value as the default, so without an Int extra it stays
        // All.ordinal.
        target.position = target.intent.getIntExtra("position", target.position)
    }
}
