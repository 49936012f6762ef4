/*
 * Exposes a provider at an ARouter path that forwards route strings to RouterManage, with an empty
 * init.
 */
package com.calmevel.zhwmodule.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.calmevel.basemodule.ZhwProviderInterface
import com.calmevel.router.RouterManage

@Route(path = "/module/zhw/action")
class ZhwProviderImpl : ZhwProviderInterface {

    override fun init(context: Context?) {
    }

    override fun executeRoute(context: Context, route: String) {
        // Context and route pass through unchanged, so RouterManage alone decides how each route
        // is handled.
        RouterManage.executeRouter(context, route)
    }

}
