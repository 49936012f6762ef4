/*
 * Copies the launching intent's "url" extra into BaseWebViewActivity's mUrl during ARouter
 * injection, so the field keeps its existing value when the extra is absent.
 */
package com.calmevel.zuhaobao.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseWebViewActivity$$ARouter$$Autowired`: ISyringe {
  lateinit var serializationService: SerializationService

  override fun inject(target: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BaseWebViewActivity
    // The null check guards against a missing Bundle, while getString's default only covers a
    // missing key.
    substitute.mUrl = if (substitute.intent.extras == null) substitute.mUrl else substitute.intent.extras!!.getString("url", substitute.mUrl)
  }
}
