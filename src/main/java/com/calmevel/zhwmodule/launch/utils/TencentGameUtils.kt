/*
 * Runs the checks and steps around launching a rented game order and wraps callback-based APIs as
 * suspending functions. Most of these functions resume with a Boolean telling the caller whether
 * to continue; checkApplicationSignature instead returns the first listed app that fails its
 * signature check. checkLocalContextSafety runs an ordered chain of safety steps on the top
 * activity, using flags from SystemConfigUtils.sysConfigBean. On a failure it shows a toast and
 * reports through TrackUtils. checkXiaomiScamsModel asks the user to confirm only when a specific
 * security-center activity resolves, and loginOutTencentGame kills and logs out the game before
 * bringing this app forward.
 */
package com.calmevel.zhwmodule.launch.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.common.dialog.AppCenterDialog
import com.calmevel.safety.check.SafetyCheck
import com.calmevel.safety.check.steps.FloatPermissionsCheckStep
import com.calmevel.safety.check.steps.GameInstallStatusCheckStep
import com.calmevel.safety.check.steps.GamePluginCheckStep
import com.calmevel.safety.check.steps.GameSignCheckStep
import com.calmevel.safety.check.steps.YiDunCheckStep
import com.calmevel.safety.check.utils.SafetyCheckUtils
import com.calmevel.scan.code.bean.ScanLoginCheckParams
import com.vallario.expand.safeResume
import com.vallario.request.permission.RequestPermissionBuilder
import com.vallario.request.permission.callback.RequestPermissionDeniedCallback
import com.vallario.request.permission.callback.RequestPermissionGrantedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class TencentGameUtils {

    companion object {
        /**
         * 是否存在 电诈防护模型
         * com.miui.electricrisk.ElectricProtectScreenActivity
         */
        private fun isExistPhoneScamsModel(): Boolean {
            // An explicit component query returns only activities matching that exact class, so a
            // non-empty list means it is installed and resolvable; a null top activity yields 0
            // and so false.
            return try {
                ActivityUtils.getTopActivity()?.packageManager?.queryIntentActivities(Intent().apply {
                    component = ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.electricrisk.ElectricProtectScreenActivity"
                    )
                }, 0)?.size ?: 0
            } catch (e: Exception) {
                // Any exception counts as not present, which makes checkXiaomiScamsModel skip its
                // dialog and continue.
                e.printStackTrace()
                0
            }.let { it > 0 }
        }


        /**
         * 返回第一个签名校验未通过的应用，全部通过或出错时返回 null
         */
        suspend fun checkApplicationSignature(
            context: Context,
            data: ScanLoginCheckParams
        ): ScanLoginCheckParams.AppInfo? {
            // Signature checks read package data, so they run on the IO dispatcher.
            return withContext(Dispatchers.IO) {
                try {
                    // Returns the first app for which checkSignNotEmpty is false. A null app list
                    // gives null, the same result as every app passing.
                    data.app?.firstOrNull {
                        !SafetyCheckUtils.checkSignNotEmpty(context, it.appSign, it.packageName)
                    }
                } catch (e: Exception) {
                    // Errors also give null, so callers cannot tell a failure from a full pass.
                    null
                }
            }
        }

        /**
         * Bridges SafetyCheck's pass and no-pass callbacks into one Boolean result. The order id
         * and sourceType 1 go to every step, and the steps are added in this order: install
         * status, float permission, YiDun with 3, signature, plugin.
         */
        suspend fun checkLocalContextSafety(orderId: String?): Boolean = suspendCancellableCoroutine { cont ->
            val safeCheckSignErrorShow = SystemConfigUtils.sysConfigBean?.safeCheckSignErrorShow
            // Both flags stay null when sysConfigBean is null and are passed to their steps
            // unchanged.
            val safeCheckCheckPlugShow = SystemConfigUtils.sysConfigBean?.safeCheckPlugShow

            SafetyCheck(ActivityUtils.getTopActivity())
                .addParams("orderId", orderId)
                .addParams("sourceType", 1)
                .addSteps(GameInstallStatusCheckStep())
                .addSteps(FloatPermissionsCheckStep())
                .addSteps(YiDunCheckStep(3))
                .addSteps(GameSignCheckStep(safeCheckSignErrorShow))
                .addSteps(GamePluginCheckStep(safeCheckCheckPlugShow))
                .onPass {
                    cont.safeResume(true)
                }.onNoPass {
                    // An empty message skips the toast, but the failure is still tracked.
                    if (it.isNotEmpty()) {
                        ToastUtils.showShort(it)
                    }
                    TrackUtils.launchGameFailure(it)
                    cont.safeResume(false)
                }.startCheck()
        }

        /**
         * Neither an outside touch nor Back closes the dialog, so the coroutine resumes only when
         * one of its two buttons is pressed.
         */
        suspend fun checkXiaomiScamsModel(): Boolean = suspendCancellableCoroutine { cont ->
            if (isExistPhoneScamsModel()) {
                AppCenterDialog(
                    context = ActivityUtils.getTopActivity()!!,
                    title = "上号提示",
                    desc = "小米手机用户 请先前往【设置】→【安全】→电诈防护→关闭【屏幕共享防护功能】，否则可能无法正常上号。",
                    okBtnStr = "继续启动",
                    cancelBtnStr = "暂不",
                    outTouchDismiss = false,
                    outBackDismiss = false,
                    cancelBtnClick = {
                        cont.safeResume(false)
                    },
                    okBtnClick = {
                        cont.safeResume(true)
                    },
                ).showDialog()
            } else {
                // When the security-center activity is absent, launch continues without asking.
                cont.safeResume(true)
            }
        }

        /**
         * 腾讯游戏退出登录
         */
        fun loginOutTencentGame(packageName:String?){
            // Runs only if the application instance is available. The steps run in order: kill the
            // game, log it out, bring this app forward, then kill the game again on the UI thread
            // 200 ms later.
            Utils.getApp()?.run {
                LaunchTencentUtils.killProcesses(this,packageName)
                LaunchTencentUtils.loginOutTencentGame(this,packageName)
                LaunchTencentUtils.launchSelf(this)
                ThreadUtils.runOnUiThreadDelayed({
                    LaunchTencentUtils.killProcesses(this,packageName)
                },200)
            }
        }

        /**
         * 申请VPN权限
         */
        suspend fun requestVPNPermission(
            context: Context
        ): Boolean = suspendCancellableCoroutine { cont ->
            RequestPermissionBuilder(context).addPermissions("android.permission.BIND_VPN_SERVICE").permissionsDesc(
                "为了保护您的上号和隐私安全，我们需要申请VPN权限"
            ).setOnDeniedCallback(object : RequestPermissionDeniedCallback {
                // Any denial resumes false, whether or not the user chose not to be asked again.
                override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                    cont.safeResume(false)
                }
            }).setOnGrantedCallback(object : RequestPermissionGrantedCallback {
                override fun onGranted(granted: Boolean, result: List<String>) {
                    // Passes through the granted flag reported by the permission library.
                    cont.safeResume(granted)
                }
            }).request()
        }
    }
}
