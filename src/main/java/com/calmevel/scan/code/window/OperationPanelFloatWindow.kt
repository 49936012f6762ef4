/*
 * Shows a floating operation panel with two layouts, one for before login and one for after, and
 * routes its buttons to window and session actions. Construction inflates the layout, binds the
 * views and wires the clicks. The instructions, face-unlock and close buttons go through onClick.
 * The screenshot button has its own debounced listener that first passes a VPN-permission gate.
 * Callers choose loginBefore or loginAfter to match the login state, and closing releases the
 * screenshot session before the window is dismissed by TAG.
 */
package com.calmevel.scan.code.window

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClickUtils
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R
import com.calmevel.scan.code.screenshots.ScreenshotFlowManager
import com.calmevel.track.TrackBuilder
import com.calmevel.track.enums.TrackType
import com.vallario.request.permission.RequestPermissionBuilder

class OperationPanelFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet),
    View.OnClickListener {

    private val closeBtn: ImageView
    private val instructionsBtn: LinearLayout
    private val screenshotBtn: LinearLayout
    private val unLockFaceBtn: LinearLayout
    private val line2: View
    private val line3: View
    /**
     * The callback runs at once unless config.checkVpn is 2. In that case it runs only after
     * BIND_VPN_SERVICE is granted; a denial shows a toast and drops the callback.
     */
    private fun requestVPNPermission(callback: () -> Unit) {
        if (ScanCodeLoginStatusManage.config.checkVpn == 2) {
            RequestPermissionBuilder(context)
                .addPermissions(Manifest.permission.BIND_VPN_SERVICE)
                .permissionsDesc("为了保护您的上号和隐私安全，我们需要申请VPN权限")
                .setOnDeniedCallback { _, _ ->
                    //被拒绝了
                    ToastUtils.showShort("VPN权限被拒绝，请授予权限")
                }
                .setOnGrantedCallback { _, _ ->
                    //已授权，继续执行
                    callback.invoke()
                }.request()
        } else {
            callback.invoke()
        }
    }

    init {
        inflate(context, R.layout.float_operation_panel, this)
        // The !! asserts that the layout defines each id, so a missing id throws during
        // construction.
        screenshotBtn = findViewById<LinearLayout>(R.id.screenshotBtn)!!
        line2 = findViewById<View>(R.id.line2)!!
        line3 = findViewById<View>(R.id.line3)!!
        unLockFaceBtn = findViewById<LinearLayout>(R.id.unLockFaceBtn)!!
        closeBtn = findViewById<ImageView>(R.id.closeBtn)!!
        instructionsBtn = findViewById<LinearLayout>(R.id.instructionsBtn)!!
        instructionsBtn.setOnClickListener(this)
        closeBtn.setOnClickListener(this)
        unLockFaceBtn.setOnClickListener(this)
        // Taps within 1000 ms of the last handled tap are ignored, so a double tap starts the flow
        // once.
        screenshotBtn.setOnClickListener(object : ClickUtils.OnDebouncingClickListener(1000L) {
            override fun onDebouncingClick(v: View?) {
                requestVPNPermission {
                    // ScreenshotFlowManager.start runs inside the block given to launchAppDelay
                    // with 1000L. The tracking event below is submitted in the same pass and does
                    // not wait for that block.
                    ScanCodeLoginStatusManage.launchAppDelay(1000L) {
                        ScreenshotFlowManager.start(context)
                    }
                    // Records a business tracking event for the screenshot tap, with the current
                    // config.orderId as itemId.
                    TrackBuilder().setTrackType(TrackType.业务埋点)
                        .addParams("itemType", "order")
                        .addParams("sceneId", "rent")
                        .addParams("itemId", ScanCodeLoginStatusManage.config.orderId)
                        .addParams("bhvType", "screenshot")
                        .submit()
                }
            }
        })
    }

    /**
     * Shows face-unlock with line3 and hides instructions with line2. loginBefore is the exact
     * inverse, so after either call exactly one button-and-divider pair is visible.
     */
    fun loginAfter() {
        unLockFaceBtn.visibility = VISIBLE
        line3.visibility = VISIBLE
        line2.visibility = GONE
        instructionsBtn.visibility = GONE
    }

    fun loginBefore() {
        unLockFaceBtn.visibility = GONE
        line3.visibility = GONE
        line2.visibility = VISIBLE
        instructionsBtn.visibility = VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.instructionsBtn -> {
                ScanCodeLoginStatusManage.windowManage.showLoginGameDesc(context)
            }

            R.id.unLockFaceBtn -> {
                ScanCodeLoginStatusManage.windowManage.showFaceTips(context)
            }

            R.id.closeBtn -> {
                // The screenshot session is released first, so closing the panel also ends that
                // session.
                ScanCodeLoginStatusManage.releaseScreenshotSession()
                ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
            }
        }

    }

    companion object {
        /**
         * Key passed to windowManage.dismiss to remove this window.
         */
        const val TAG = "OperationPanelFloatWindow"
    }
}
