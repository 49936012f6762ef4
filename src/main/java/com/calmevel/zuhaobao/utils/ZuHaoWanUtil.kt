/*
 * Shows toasts only: startZhwOrder ignores its arguments and shows a fixed message, and
 * handlerError shows the intent's msg extra.
 */
package com.calmevel.zuhaobao.utils

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils

//租号玩工具类
object ZuHaoWanUtil {

    const val ZUHAO_REQUEST_CODE = 998

    fun startZhwOrder(context: Activity, code: String) {
        ToastUtils.showShort("无法启动 请退款后重新下单")
    }

    /**
     * 错误处理
     */
    fun handlerError(intent: Intent?) {
        val code = intent?.getIntExtra("code", -1) ?: -1
        val msg = intent?.getStringExtra("msg")
        // The when has only an else branch, so every code, including -1, shows msg.
        when (code) {
            else -> {
                ToastUtils.showShort(msg)
            }
        }
    }

}
