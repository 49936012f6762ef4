/*
 * Floating panel shown while waiting for the owner's authorization: a countdown text and a close
 * button, with no banner. The close button hands this window's TAG to windowManage.closeFloat.
 * updateTime replaces the text only when it is given a non-null string.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R

/**
 * 等待玩家授权 浮窗
 */
class AwaitOwnerAuthorizationFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {
    private val timeView: TextView
    private val closeFloatBtn: ImageView

    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.float_await_owner_authorization, this)
        // Both lookups are asserted non-null, so a layout missing timeView or closeFloatBtn fails
        // at construction.
        timeView = findViewById<TextView>(R.id.timeView)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.closeFloatBtn) {
            ScanCodeLoginStatusManage.windowManage.closeFloat(context, TAG)
        }
    }

    fun updateTime(time: String?) {
        if (null != time) {
            timeView.text = time
        }
    }

    companion object {
        const val TAG = "AwaitOwnerAuthorizationFloatWindow"
    }
}
