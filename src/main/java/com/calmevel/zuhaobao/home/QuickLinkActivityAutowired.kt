package com.calmevel.zuhaobao.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Autowired 参数注入类，ARouter 按类名查找
class `QuickLinkActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as QuickLinkActivity

        substitute.mCurrentGameId =
            if (substitute.intent.extras == null) substitute.mCurrentGameId else substitute.intent.extras!!.getString(
                "gameId",
                substitute.mCurrentGameId
            )!!
        substitute.mTitle =
            if (substitute.intent.extras == null) substitute.mTitle else substitute.intent.extras!!.getString(
                "title",
                substitute.mTitle
            )!!
        substitute.mQuickLinkId =
            if (substitute.intent.extras == null) substitute.mQuickLinkId else substitute.intent.extras!!.getString(
                "quickLinkId",
                substitute.mQuickLinkId
            )!!
        substitute.mFromBanner =
            substitute.intent.getBooleanExtra("fromBanner", substitute.mFromBanner)
    }
}
