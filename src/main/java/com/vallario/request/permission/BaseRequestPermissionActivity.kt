/*
 * Shows a screen that asks for the permissions passed in its intent and reports the outcome
 * through the static callbacks kept in RequestPermission. onCreate sets the layout, lets the
 * subclass start the request through onRegisterResultApi, and then fills in the optional
 * description text. The request result comes back through onGranted or onDenied. These forward it
 * to the callbacks and close the screen. The exception is a "do not ask again" denial with the
 * dialog option on, which first shows a dialog that can open the system settings.
 */
package com.vallario.request.permission

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity

import permissions.PermissionChecker
import permissions.PermissionResultListener
import permissions.PermissionResultNotifier

@Keep
abstract class BaseRequestPermissionActivity : AppCompatActivity(), PermissionResultListener {

    /**
     * 获取权限描述
     */
    private val permissionDesc: String
        /**
         * A missing PERMISSIONS_DESC extra becomes an empty string, so the getter never returns
         * null.
         */
        private get() {
            var desc: String? = intent.getStringExtra(RequestPermission.PERMISSIONS_DESC)
            if (desc == null) {
                desc = ""
            }
            return if (!desc.isEmpty()) desc else ""
        }

    /**
     * 获取需要请求的权限
     */
    val requestPermissions: Array<String>
        get() = intent.getStringArrayExtra(RequestPermission.REQUEST_PERMISSIONS) ?: emptyArray()

    /**
     * 发起权限请求
     */
    abstract fun onRegisterResultApi()

    /**
     * 初始化描述
     */
    private fun initPermissionDesc() {
        // The lookup is null-safe, so a layout without this view skips the description. An empty
        // description hides the view.
        findViewById<TextView>(R.id.permissionDesc)?.let {
            val desc = permissionDesc
            it.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.text = desc
        }
    }

    /**
     * 显示权限拒绝弹窗
     */
    private fun showDeniedForeverDialog(permissions: List<String>) {
        // A dialog must not be shown on an activity that is closing or already destroyed, so in
        // that case nothing happens here.
        if (isDestroyed || isFinishing) return
        val context = this
        AlertDialog.Builder(context)
            .setTitle("权限申请")
            .setMessage("您还尚未授予该权限，所以不能使用此功能，请手动开启权限")
            .setNegativeButton("取消") { dialog: DialogInterface?, _: Int ->
                dialog?.dismiss()
                finish()
            }
            .setPositiveButton("去开启") { dialog: DialogInterface?, _: Int ->
                try {
                    // Opening settings can throw. The error is only printed so the activity still
                    // closes.
                    PermissionChecker.openPermissionSettingsList(context, permissions)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dialog?.dismiss()
                finish()
            }
            .setOnDismissListener {
                // Every way of dismissing the dialog ends the activity, including back press or
                // touching outside.
                try {
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_permission)
        // The request is started before the description is bound. Both run after setContentView,
        // so the description view already exists.
        onRegisterResultApi()
        initPermissionDesc()
    }

    /**
     * The global notifier and the denied callback are always told. The activity then stays open
     * only to show the settings dialog.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        PermissionResultNotifier.onDenied(this, permissions, doNotAskAgain)
        RequestPermission.deniedForeverCallback?.onDenied(permissions, doNotAskAgain)
        if (doNotAskAgain && RequestPermission.isOpenDeniedForeverDialog) {
            showDeniedForeverDialog(permissions)
        } else {
            finish()
        }
    }

    /**
     * The granted callback fires even for a partial grant. The activity finishes here only when
     * every permission is granted, and otherwise waits for onDenied.
     */
    override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
        RequestPermission.requestPermissionCallback?.onGranted(isAllGranted, permissions)
        if (isAllGranted) {
            RequestPermission.allGrantedCallback?.onAllGranted(permissions)
            finish()
        }
    }

}
