/*
 * Drives a separate launcher app through implicit intents. Each action packs a JSON string into a
 * bundle under one extra key, naming the action and this app's package, and starts the activity
 * that matches the launcher's action string. Authorize and start also attach a binder callback
 * stub, which the launcher calls across processes. Each callback body moves its work onto the UI
 * thread before it touches dialogs, toasts or the loading view. Check-authorize and kill send no
 * callback, so nothing comes back from them through this helper.
 */
package com.calmevel.zhwmodule.multi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.calmevel.common.view.LoadingView
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.multilauncher.MultiAuthorizeCallback
import com.calmevel.multilauncher.MultiLauncherCallback
import com.calmevel.zhwmodule.MonkeyDataManager
import com.calmevel.zhwmodule.dialog.SandBoxCenterDialog
import com.calmevel.zhwmodule.dialog.SandBoxConfirmLoginDialog
import com.calmevel.zhwmodule.dialog.SandBoxRenewalDialog
import com.calmevel.zhwmodule.dialog.SandBoxTimeOutDialog
import com.google.gson.JsonObject

/**
 * The activity that starts each intent. The var can be reassigned, but the lazily built loading
 * view keeps whichever context it saw on first use.
 */
class MultiAppHelper(var context: Activity) {

    private val loadingView by lazy { LoadingView(context) }

    /**
     * These values are shared by every helper instance. reletOption is read when the renewal
     * callback arrives, not when the start request is sent, so changing it later still affects a
     * session that is already running.
     */
    companion object {

        /**
         * Values of the JSON "action" field, which the launcher reads to choose what to do.
         */
        private const val ACTION_AUTHORIZE = "action_authorize"
        private const val ACTION_KILL = "action_kill"
        private const val ACTION_START = "action_start"
        private const val ACTION_CHECK_AUTHORIZE = "action_check_authorize"

        /**
         * Bundle keys: the JSON payload travels as a string under the data key, and the callback
         * stub travels as a binder under the callback key.
         */
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_CALLBACK = "callback"

        private val multiAppPkg = "com.calmevel.multilauncher"
        /**
         * The intents set only this action, with no package or component, so Android resolves them
         * to an activity whose intent filter declares it. If none matches, startActivity throws
         * ActivityNotFoundException, which nothing here catches.
         */
        private val multiAppAction = "$multiAppPkg.action.multiApp"

        /**
         * 是否允许续租弹框
         */
        var reletOption: Boolean = true
    }

    /**
     * 授权
     * action_authorize
     * gameId 游戏id
     * gameAccount 游戏账号
     */
    fun actionAuthorize(gameId: String, gameAccount: String) {
        // The loading view is shown before the request goes out. Only the failure and launcher
        // callbacks close it, so a successful authorization on its own leaves it showing.
        loadingView.setMsg("启动中,请稍后..")
        loadingView.show()

        context.startActivity(Intent().apply {
            action = multiAppAction
            putExtras(Bundle().apply {
                // The token is read from MonkeyDataManager when the request is built, so the
                // launcher gets whatever value is current at that moment.
                putString(EXTRA_DATA, JsonObject().apply {
                    addProperty("action", ACTION_AUTHORIZE)
                    addProperty("callingPackageName", AppUtils.getAppPackageName())
                    addProperty("gameId", gameId)
                    addProperty("accountNo", gameAccount)
                    addProperty("userToken", MonkeyDataManager.getMonkeyToken())
                }.toString())
                // The launcher invokes these methods on a binder thread in this process, which is
                // why each body posts its work to the UI thread.
                putBinder(EXTRA_CALLBACK, object : MultiAuthorizeCallback.Stub() {
                    /**
                     * 授权回调
                     */
                    override fun onAuthorizeSuccess(result: Int, account: String?) {
                        // Closes the confirm-login dialog that showConfirmLoginDialog opens; the
                        // result code and account arguments are not used.
                        ThreadUtils.runOnUiThread {
                            SandBoxConfirmLoginDialog.dismiss()
                            ToastUtils.showShort("开通成功")
                        }
                    }

                    /**
                     * 授权失败
                     * @param messgae String 失败信息
                     */
                    override fun onAuthorizeFailed(messgae: String?) {
                        ThreadUtils.runOnUiThread {
                            ToastUtils.showShort(messgae)
                            loadingView.dismiss()
                        }
                    }

                    override fun onLauncherSuccess() {
                        ThreadUtils.runOnUiThread {
                            loadingView.dismiss()
                        }
                    }

                    override fun onLauncherFailed(message: String?) {
                        ThreadUtils.runOnUiThread {
                            loadingView.dismiss()
                        }
                    }

                    // The dialog attaches to whatever activity is on top when the callback
                    // arrives, which may not be context.
                    override fun showConfirmLoginDialog() {
                        ThreadUtils.runOnUiThread {
                            SandBoxConfirmLoginDialog(ActivityUtils.getTopActivity()).show()
                        }
                    }

                    override fun showCenterDialog(
                        title: String?,
                        desc: String?,
                        confirmButton: String?,
                        cancelButton: String?
                    ) {
                        ThreadUtils.runOnUiThread {
                            // The title, text and button labels come straight from the launcher
                            // and may be null.
                            SandBoxCenterDialog(ActivityUtils.getTopActivity()).setTitle(title)
                                .setDesc(desc).setConfirmButton(confirmButton)
                                .setCancelButton(cancelButton).show()
                        }
                    }
                })
            })

        })
    }


    /**
     * 检查授权
     * action_check_authorize
     */
    fun actionCheckAuthorize() {

        // Sent once, with no binder and no loading view, so the result of the check is not
        // reported back here.
        context.startActivity(Intent().apply {
            action = multiAppAction
            putExtras(Bundle().apply {
                putString(EXTRA_DATA, JsonObject().apply {
                    addProperty("action", ACTION_CHECK_AUTHORIZE)
                    addProperty("callingPackageName", AppUtils.getAppPackageName())
                }.toString())
            })

        })
    }


    /**
     * 关闭
     * action_kill
     */
    fun actionKill(targetPackage: String) {

        // Asks the launcher to stop the app with the given package name; like the check, this gets
        // no reply.
        context.startActivity(Intent().apply {
            action = multiAppAction
            putExtras(Bundle().apply {
                putString(EXTRA_DATA, JsonObject().apply {
                    addProperty("action", ACTION_KILL)
                    addProperty("callingPackageName", AppUtils.getAppPackageName())
                    addProperty("targetPackageName", targetPackage)
                }.toString())
            })
        })
    }

    /**
     * 启动
     * action_start
     */
    fun actionStart(
        orderId: String,
        orderData: String,
        lastMillisecond: Long
    ) {

        // A non-positive remaining time means the order has run out. For example, 0 or -1500 stops
        // here with a toast: no intent is sent and the loading view is never shown.
        if (lastMillisecond <= 0) {
            ToastUtils.showShort("时间到了 请重新下单")
            return
        }

        loadingView.setMsg("启动中,请稍后..")
        loadingView.show()
        context.startActivity(Intent().apply {

            action = multiAppAction
            putExtras(Bundle().apply {

                putString(EXTRA_DATA, JsonObject().apply {
                    addProperty("action", ACTION_START)
                    addProperty("callingPackageName", AppUtils.getAppPackageName())
                    addProperty("orderId", orderId)
                    addProperty("orderData", orderData)
                    addProperty("lastMillisecond", lastMillisecond)
                    // Asks the launcher to link to IM. The address falls back to an empty string
                    // when the system config or its domain is null.
                    addProperty("requireLinkIm", true)
                    addProperty("userId", MonkeyDataManager.getMonkeyUserId())
                    addProperty("userToken", MonkeyDataManager.getMonkeyToken())
                    addProperty("imAddress", SystemConfigUtils.sysConfigBean?.monkeyWsDomain ?: "")
                }.toString())

                // Besides reporting the launch result, this stub lets the launcher drive dialogs
                // and this app's float windows while the launched app runs.
                putBinder(EXTRA_CALLBACK, object : MultiLauncherCallback.Stub() {

                    /**
                     * 不续费时间后的回调
                     * @param packageName String 游戏包名
                     * @param remainingTime Long 剩余时间
                     */
                    override fun showTimeOverNotifyDialog(
                        packageName: String,
                        remainingTime: Long
                    ) {
                        ThreadUtils.runOnUiThread {
                            // The remaining time and package name are passed to the dialog as
                            // received, on the activity that is on top at that moment.
                            SandBoxTimeOutDialog(ActivityUtils.getTopActivity())
                                .setRemainingTime(remainingTime)
                                .setTargetGame(packageName)
                                .show()
                        }

                    }

                    /**
                     * 续费弹框回调
                     */
                    override fun showRenewalDialog(packageName: String, remainingTime: Long) {
                        // The flag is read on the binder thread when the callback arrives, and
                        // when it is false the call does nothing. When it is true, the dialog
                        // opens 3000 ms later on whichever activity is on top at that time.
                        if (reletOption) {
                            ThreadUtils.runOnUiThreadDelayed({
                                SandBoxRenewalDialog(ActivityUtils.getTopActivity())
                                    .setRemainingTime(remainingTime)
                                    .show()
                            },3000)
                        }
                    }

                    /**
                     * 显示所有悬浮窗
                     */
                    override fun showAllFloatWindow() {
                        // The manager posts to the UI thread again internally, so the windows
                        // change one main-loop turn after this post runs.
                        ThreadUtils.runOnUiThread {
                            MultiAppFloatWindowManage.showAll()
                        }
                    }

                    /**
                     * 隐藏所有悬浮窗
                     */
                    override fun hideAllFloatWindow() {
                        ThreadUtils.runOnUiThread {
                            MultiAppFloatWindowManage.hideAll()
                        }
                    }

                    /**
                     * 成功回调
                     */
                    override fun onLauncherSuccess() {
                        // Success closes only the loading view; any dialogs already shown stay
                        // open.
                        ThreadUtils.runOnUiThread {
                            loadingView.dismiss()
                        }
                    }

                    /**
                     * 失败回调
                     */
                    override fun onLauncherFailed(message: String?) {
                        // The message from the launcher may be null; the loading view closes
                        // whatever the message is.
                        ThreadUtils.runOnUiThread {
                            ToastUtils.showShort(message)
                            loadingView.dismiss()

                        }
                    }

                    /**
                     * 退出沙盒
                     */
                    override fun onExitSandbox() {
                        // Dismisses every registered float window, but the manager keeps their
                        // tags, so a later showAll still targets them.
                        ThreadUtils.runOnUiThread {
                            MultiAppFloatWindowManage.dismissAll()
                        }
                    }


                })

            })

        })
    }

}
