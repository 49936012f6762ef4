/*
 * Registers a cloud-game launch callback that runs each route the SDK reports on the current top
 * activity. Game stop and launch success are ignored.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.bean.CloudGameConfigBean
import com.calmevel.cloud.game.callback.OnLaunchGameCallback
import com.calmevel.router.RouterManage

class HaimaYunSDK {
    companion object{
        @JvmStatic
        fun init(context: Context) {
            CloudGameSDK.setOnLaunchGameCallback(object :OnLaunchGameCallback{
                override fun onRouter(router: String?) {
                    // Null or empty routes are dropped, and the top activity is looked up when the
                    // callback fires, not at init.
                    if (!TextUtils.isEmpty(router)) {
                        RouterManage.executeRouter(ActivityUtils.getTopActivity(), router)
                    }
                }

                override fun gameStop() {
                }

                override fun launchGameSucceed(config: CloudGameConfigBean) {
                }

            })
        }
    }
}
