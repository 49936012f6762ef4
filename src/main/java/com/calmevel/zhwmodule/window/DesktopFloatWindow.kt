/*
 * Small floating view whose whole surface is clickable. It keeps no child view fields, and a tap
 * opens the app named in LaunchGame.config.packageName.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.AppUtils
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame

class DesktopFloatWindow : FrameLayout {

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_verify_status_mini, this)
        // Tapping opens the configured game package
        setOnClickListener {
            // TextUtils.isEmpty treats null and "" alike, so no launch is attempted without a
            // package name.
            if (!TextUtils.isEmpty(LaunchGame.config.packageName)){
                AppUtils.launchApp(LaunchGame.config.packageName)
            }
        }
    }

    companion object {
        const val TAG = "DesktopFloatWindow"
    }
}
