/*
 * Starts a game for an order. launch records the order ids in startGameConfig and then works on
 * the main coroutine scope. It optionally runs a launch check, queries the launch type, notifies
 * the registered StartGameEvent, saves the last order ids locally and dispatches to a login helper
 * chosen by status. resumeLaunch replays launch with the values held in startGameConfig, with the
 * check skipped, and only for the same order id. The callback must be set before launch for
 * onGetLaunchModel to reach a listener.
 */
package com.calmevel.zhwmodule.launch

import com.calmevel.basemodule.bean.LauncherGameInfo
import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.launch.helper.AccountPasswordLoginGameHelper
import com.calmevel.zhwmodule.launch.helper.CloudLoginGameHelper
import com.calmevel.zhwmodule.launch.helper.HttpApiHelper
import com.calmevel.zhwmodule.launch.helper.MultiLoginGameHelper
import com.calmevel.zhwmodule.launch.utils.TrackUtils
import com.calmevel.zhwmodule.utils.LocalDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object StartGame  {
    /**
     * Null until setStartGameEventCallback is called, and calls through it are skipped while it is
     * null.
     */
    internal var startGameEvent: StartGameEvent? = null
    /**
     * MainScope runs on the main dispatcher with a SupervisorJob, so a failure in one launch does
     * not cancel later ones.
     */
    internal val scope: CoroutineScope = MainScope()
    val httpApiHelper: HttpApiHelper by lazy {
        HttpApiHelper()
    }
    internal val startGameConfig: StartGameConfig by lazy {
        StartGameConfig()
    }

    @JvmOverloads
    @JvmStatic
    fun launch(
        orderId:String,zhbOrderId:String,orderData: String,
        launcherInfoVo: LauncherGameInfo?,
        launcherGameInfo: LauncherGameInfo?,
        skipLaunchCheck: Boolean = false) {
        // Stored before the coroutine starts, so resumeLaunch can match this order id even while
        // the check or query is still pending.
        startGameConfig.orderId = orderId
        startGameConfig.zhbOrderId = zhbOrderId
        TrackUtils.launchGame()
        scope.launch {
            var launchTypeData: GameLaunchModelBean? = null
            // With skipLaunchCheck the check is bypassed. Otherwise only an explicit true
            // proceeds, so a false or null result ends the launch silently.
            if (skipLaunchCheck) {
                launchTypeData = httpApiHelper.queryLaunchType(orderId)
            } else if (httpApiHelper.launchCheck(orderId) == true) {
                launchTypeData = httpApiHelper.queryLaunchType(orderId)
            }

            // A null launch type means no callback, no saved ids and no helper call.
            launchTypeData?.let {
                startGameEvent?.onGetLaunchModel(orderId, it)
                LocalDataUtils.putString("LastZHBOrderId", zhbOrderId)
                LocalDataUtils.putString("LastOrderId", orderId)
                // A status outside 1 to 4 starts nothing, though the ids above are already saved.
                when (it.status) {
                    //扫码登录
                    1 ->{
                        ScanCodeLogin.startGame(orderId)
                    }
                    // 云登录
                    2 -> {
                        CloudLoginGameHelper().startGame(orderId,zhbOrderId)
                    }
                    // 多开
                    3 -> {
                        MultiLoginGameHelper().startGame(
                            orderId, zhbOrderId, orderData,it.expireMilliSecond,  launcherInfoVo, launcherGameInfo
                        )
                    }
                    //帐密登录
                    4 ->{
                        AccountPasswordLoginGameHelper().startGame(orderId)
                    }
                    else -> {}
                }
            }
        }
    }

    @JvmStatic
    fun resumeLaunch(orderId: String) {
        // A null stored id becomes empty, so resume does nothing before any launch or for a
        // different order id.
        val lastOrderId = startGameConfig.orderId ?: ""
        if (lastOrderId.isNotEmpty() && lastOrderId == orderId) {
            launch(lastOrderId,
                startGameConfig.zhbOrderId,
                startGameConfig.orderData,
                startGameConfig.launcherInfoVo,
                startGameConfig.launcherGameInfo, skipLaunchCheck = true)
        }
    }


    @JvmStatic
    fun setStartGameEventCallback( imp: StartGameEvent){
        startGameEvent = imp
    }

}
