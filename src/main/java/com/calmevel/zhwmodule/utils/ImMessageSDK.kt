/*
 * Listens for IM messages of type 23, parses each one's JSON content and runs its androidRoute
 * from the top activity on the main thread.
 */
package com.calmevel.zhwmodule.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.common.expand.safeExecute
import com.calmevel.router.RouterManage
import com.library.im.bean.ImRouterBean
import com.library.im.service.ImMessageService

class ImMessageSDK {
    companion object {
        @JvmStatic
        fun init() {
            // observeForever has no lifecycle owner, so this observer stays until removed, and
            // nothing here removes it.
            ImMessageService.subscribeIm(23).observeForever { (_, content) ->
                safeExecute {
                    val imRouterBean:ImRouterBean = GsonUtils.fromJson(content,ImRouterBean::class.java)
                    ThreadUtils.runOnUiThread{
                        RouterManage.executeRouter(ActivityUtils.getTopActivity(), imRouterBean.androidRoute)
                    }
                }
            }
        }
    }
}
