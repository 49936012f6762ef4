package com.calmevel.zuhaobao.common.widget.utils

import android.content.Context
import com.blankj.utilcode.util.ToastUtils

/**
 * Result toasts: success and failure messages, shown centred.
 */
object MyToastUtil {
    @JvmStatic
    fun showSuccessToast(context: Context, msg: String?) {
        ToastUtils.make().setGravity(android.view.Gravity.CENTER, 0, 0).show(msg ?: "")
    }

    @JvmStatic
    fun showFailureToast(context: Context, msg: String?) {
        ToastUtils.make().setGravity(android.view.Gravity.CENTER, 0, 0).show(msg ?: "")
    }
}
