/*
 * When ARouter injects UserPunishDetailActivity, this copies the "id" extra into mId and keeps the
 * current value if the extra is missing.
 */
package com.calmevel.zuhaobao.user.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by the name "<target class>$$ARouter$$Autowired"
class `UserPunishDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as UserPunishDetailActivity
    // When there are no extras or no "id" key, mId keeps its prior value.
    substitute.mId = substitute.intent.extras?.getString("id", substitute.mId) ?: substitute.mId
  }
}
