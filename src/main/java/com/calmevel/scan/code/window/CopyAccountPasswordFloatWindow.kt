/*
 * Panel with three click targets: two copy the configured game account or password through the
 * model bridge, and one dismisses the panel. A single View.OnClickListener routes all three by
 * view id.
 */
package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.calmevel.scan.code.ScanCodeLogin
import com.calmevel.scan.code.ScanCodeLoginStatusManage
import com.calmevel.scan.code.login.R
import com.vallario.expand.safetyExecute

import com.blankj.utilcode.util.ToastUtils

/**
 * 复制账号密码浮窗
 */
class CopyAccountPasswordFloatWindow constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {

    constructor(context: Context) : this(context, null)

    init {
        View.inflate(context, R.layout.float_copy_account_password, this)
        initView()
    }

    private fun initView() {
        // The three ids must exist in float_copy_account_password, since each lookup is asserted
        // with !!.
        findViewById<View>(R.id.copyAccount)!!.setOnClickListener(this)
        findViewById<View>(R.id.copyPassword)!!.setOnClickListener(this)
        findViewById<View>(R.id.closeBtn)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.copyAccount -> {
                safetyExecute {
                    // The account is read from the shared config at click time, so a later config
                    // change is picked up.
                    ScanCodeLogin.modelBridge?.copyData(ScanCodeLoginStatusManage.config.gameAccount)
                    ToastUtils.showShort("复制账号成功")
                }
            }
            R.id.copyPassword -> {
                safetyExecute {
                    ScanCodeLogin.modelBridge?.copyData(ScanCodeLoginStatusManage.config.gamePassword)
                    ToastUtils.showShort("复制密码成功")
                }
            }
            R.id.closeBtn -> {
                // Closing uses dismiss with this TAG, not closeFloat as the waiting windows do.
                ScanCodeLoginStatusManage.windowManage.dismiss(TAG)
            }
        }
    }

    companion object {
        const val TAG = "CopyAccountPasswordFloatWindow"
    }
}
