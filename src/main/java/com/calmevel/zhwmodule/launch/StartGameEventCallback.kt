/*
 * Default StartGameEvent that writes the last multi-instance and cloud order ids to
 * LocalDataUtils. It hands account credentials to the scan-code login status manager and leaves
 * the launch-model event empty.
 */
package com.calmevel.zhwmodule.launch

import android.app.Activity
import com.blankj.utilcode.util.RomUtils
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.bean.GameLaunchModelBean
import com.calmevel.zhwmodule.bean.PassInfoBean
import com.calmevel.zhwmodule.utils.LocalDataUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class StartGameEventCallback : StartGameEvent() {
    var scope: CoroutineScope = MainScope()

    override fun onGetLaunchModel(orderId: String?, data: GameLaunchModelBean) {

    }



    override fun onMultiGameLaunch(orderId: String, zhbOrderId: String) {
        // Only zhbOrderId is kept for multi-instance launches, under its own key.
        LocalDataUtils.put("LastMultiZHBOrderId", zhbOrderId)
    }

    override fun onCloudGameLaunch(orderId: String, zhbOrderId: String) {
        // These keys differ from the LastZHBOrderId and LastOrderId keys that StartGame writes, so
        // cloud entries are kept separately.
        LocalDataUtils.put("LastCloudZHBOrderId", zhbOrderId)
        LocalDataUtils.put("LastCloudOrderId", orderId)
    }


    override fun onGetPassParams(context: Activity, orderId: String?, data: PassInfoBean) {
        data.apply {
            // Runs before the window check, so the credentials are already set when the copy
            // window can be shown.
            ScanCodeLoginStatusManage.setAccountPassword(data.accountNo, data.pass)
            // The credentials are set either way. The copy window appears only when RomUtils.isXiaomi() is
            // false.
            if (!RomUtils.isXiaomi()){
                ScanCodeLoginStatusManage.windowManage.showCopyAccountPassword(context)
            }
        }
    }



}
