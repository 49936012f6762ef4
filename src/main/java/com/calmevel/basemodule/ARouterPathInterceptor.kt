/*
 * An ARouter interceptor that gates one route on the privacy agreement and passes every other
 * route straight through. For the update path it continues only after the user has agreed.
 */
package com.calmevel.basemodule

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

@Interceptor(name = "特定路径拦截器", priority = 1)
class ARouterPathInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            "/user/common/update" -> {
                // For the update path, onContinue runs only when UserDao.isAgreePrivacyAgreement
                // is true; otherwise process returns without calling the callback.
                if (UserDao.isAgreePrivacyAgreement)
                    callback?.onContinue(postcard)
            }
            else -> {
                callback?.onContinue(postcard)
            }
        }

    }

    override fun init(context: Context?) {
    }
}
