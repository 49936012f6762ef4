/*
 * Listener contract for game launch events. StartGame holds one instance and calls
 * onGetLaunchModel once a launch type has been obtained.
 */
package com.calmevel.zhwmodule.launch

import android.app.Activity
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.PassInfoBean

abstract class StartGameEvent {

    abstract fun onGetLaunchModel(orderId: String?, data: GameLaunchModelBean)

    abstract fun onCloudGameLaunch(orderId: String, zhbOrderId: String)

    abstract fun onMultiGameLaunch(orderId: String, zhbOrderId: String)

    abstract fun onGetPassParams(context: Activity, orderId: String?, data: PassInfoBean)


}
