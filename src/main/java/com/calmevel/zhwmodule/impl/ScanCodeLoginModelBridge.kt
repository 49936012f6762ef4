/*
 * Supplies the scan-code login module with host-app services by implementing ModelBridge:
 * clipboard, routing, user id, environment check, dialogs, foreground notification and launch
 * intents. Each method either forwards to a host utility or returns a fixed value, so the bridge
 * keeps no state of its own. Timing values come from the system config when it is present and fall
 * back to fixed millisecond defaults.
 */
package com.calmevel.zhwmodule.impl

import android.app.Service
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.router.RouterManage
import com.calmevel.safety.check.sdk.YiDunSDK
import com.calmevel.scan.code.bean.ModelTimeInfoBean
import com.calmevel.scan.code.bridge.ModelBridge
import com.calmevel.zhwmodule.R
import com.library.screenshot.notice.NotificationManage
import java.util.ArrayList

class ScanCodeLoginModelBridge: ModelBridge {
    override fun isUploadScreenshot2Oss(): Boolean {
        return true
    }

    override fun  getAesKey(): String {
        return "YOUR_AES_KEY"
    }

    override fun gameFaceTipsGifRes(): Int {
        return 0
    }

    /**
     * Uses an expression body, so each call builds a new list of three drawable ids.
     */
    override fun gameFaceTipsRes(): ArrayList<Int> = arrayListOf(
        R.drawable.module_zhw_ic_device_face_1,
        R.drawable.module_zhw_ic_device_face_2,
        R.drawable.module_zhw_ic_device_face_3
    )


    override fun copyData(data: String?) {
        // A null value copies an empty string instead of skipping the copy.
        ClipboardUtils.copyText(data ?: "")
    }
    override fun getGlobalTimeInfo(): ModelTimeInfoBean {
        val systemConfigBean = SystemConfigUtils.sysConfigBean
        val globalTime = systemConfigBean?.globalTime
        // Each field falls back on its own. A null config or null globalTime gives all five
        // defaults, while a config with bannerLoopInterval 6000 and no faceVerifyAwait yields 6000
        // and 480000.
        return ModelTimeInfoBean().apply {
            this.dialogStatusInterval = globalTime?.dialogStatusInterval?: 10000L
            this.faceAwaitOwnerAssist = globalTime?.faceAwaitOwnerAssist?: 180000L
            this.faceAwaitOwnerScan = globalTime?.faceAwaitOwnerScan?: 125000L
            this.faceVerifyAwait = globalTime?.faceVerifyAwait?: 480000L
            this.bannerLoopInterval = globalTime?.bannerLoopInterval?: 4000L
        }
    }

    override fun onRouter(context: Context, router: String?) {
        RouterManage.executeRouter(context, router)
    }

    override fun getAppIcon(): Int {
       // Any exception while reading the application icon prints its stack trace and yields 0.
       return  try {
            Utils.getApp().applicationInfo.icon
        } catch (e:Exception){
            e.printStackTrace()
            0
        }
    }

    override fun getMainActivityIntent(): Intent {

        val application = Utils.getApp()
        return try {
            // Tries the host main activity by class name first. If nothing resolves, it falls back
            // to the package launch intent, and to this explicit intent when the package has no
            // launch intent.
            val resultIntent = Intent().setClassName(application, "com.calmevel.zuhaobao.main.activity.MainActivity")
            if (resultIntent.resolveActivity(application.packageManager) != null) {
                resultIntent
            } else {
                application.packageManager.getLaunchIntentForPackage(application.packageName)?:resultIntent
            }
        } catch (e:Exception){
            // On an exception the result is the package launch intent, or an empty Intent if there
            // is none.
            application.packageManager.getLaunchIntentForPackage(application.packageName)?:Intent()
        }
    }

    override fun showForegroundNotification(
        context: Context,
        title: String?,
        desc: String?
    ) {
        // A context that is not a Service is passed as null, and a null title or desc is replaced
        // by fixed default text.
        NotificationManage.startForegroundNotification(context as? Service,
            title?:"上号服务",
            desc?:"上号服务正在运行...")
    }


    override fun getUserId(): String? {
        return UserDao.userId
    }

    override fun onYiDunCheck(
        fromType: Int, orderId: String?,
        callback: (success: Boolean, token: String, validate: String) -> Unit
    ) {
        // The callback is handed to the environment check unchanged.
        YiDunSDK.checkEnvironment(fromType,callback)
    }

    override fun showCommonDialog(
        context: Context, title: String?, desc: String?, okBtnStr: String?, cancelStr: String?,
        onConfirm: () -> Unit, onCancel: () -> Unit
    ) {
        // A null cancel text becomes an empty string, while title, desc and ok text pass through
        // as given. Cancel runs onCancel, and the trailing lambda runs onConfirm.
        AppCenterDialog(context, title, desc, okBtnStr, cancelStr ?: "", false, false, cancelBtnClick = { onCancel() }) {
            onConfirm()
        }.showDialog()
    }

}
