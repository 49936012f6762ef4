/*
 * Copies the upgrade URL, version, title, content, size and update type from the starting intent's
 * extras into a VersionUpgradeDialogActivity, keeping each field's current value when its extra is
 * absent.
 */
package com.calmevel.zuhaobao.common.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `VersionUpgradeDialogActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException when target is any other type or null.
        val substitute = target as VersionUpgradeDialogActivity
        // The null check keeps the !! from failing; without extras, all five strings keep their
        // values.
        substitute.mUrl = if (substitute.intent.extras == null) substitute.mUrl else substitute.intent.extras!!.getString("url", substitute.mUrl)
        substitute.mAppVersion = if (substitute.intent.extras == null) substitute.mAppVersion else substitute.intent.extras!!.getString("appVersion", substitute.mAppVersion)
        substitute.mTitle = if (substitute.intent.extras == null) substitute.mTitle else substitute.intent.extras!!.getString("title", substitute.mTitle)
        substitute.mContent = if (substitute.intent.extras == null) substitute.mContent else substitute.intent.extras!!.getString("content", substitute.mContent)
        substitute.mSize = if (substitute.intent.extras == null) substitute.mSize else substitute.intent.extras!!.getString("size", substitute.mSize)
        // getIntExtra returns the current mUpdateType when extras or the key are missing, so no
        // null check is needed.
        substitute.mUpdateType = substitute.intent.getIntExtra("updateType", substitute.mUpdateType)
    }
}
