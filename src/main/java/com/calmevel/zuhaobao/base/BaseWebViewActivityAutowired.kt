/*
 * Copies the url string and the showHeader boolean from the launching intent into the activity's
 * fields, keeping each field's current value when its extra is absent. BaseWebViewActivity
 * triggers it through ARouter's inject call at the start of initialize.
 */
package com.calmevel.zuhaobao.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Autowired 参数注入类，ARouter 按类名查找
class `BaseWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BaseWebViewActivity

        // Falls back to the current mUrl both when there are no extras and when the url key is
        // missing.
        substitute.mUrl =
            if (substitute.intent.extras == null) substitute.mUrl else substitute.intent.extras!!.getString(
                "url",
                substitute.mUrl
            )!!
        substitute.showHeader =
            substitute.intent.getBooleanExtra("showHeader", substitute.showHeader)
    }
}
