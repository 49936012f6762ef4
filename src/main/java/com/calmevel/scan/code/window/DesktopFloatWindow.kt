/*
 * Small desktop float whose whole surface is clickable: a tap launches the app named by
 * config.packageName.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.AppUtils
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R

/**
 * 显示在桌面的浮窗
 */
class DesktopFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    init {
        // No view inside the inflated layout is looked up; only the root gets a listener.
        View.inflate(context, R.layout.float_verify_status_mini, this)

        setOnClickListener {
            // The emptiness check also covers null, which is what lets the !! below pass.
            if (!TextUtils.isEmpty(ScanCodeLoginStatusManage.config.packageName)) {
                AppUtils.launchApp(ScanCodeLoginStatusManage.config.packageName!!)
            }
        }
    }

    companion object {
        const val TAG = "DesktopFloatWindow"
    }
}
