/*
 * Shows a health-system notice dialog with two fixed remote images and a description from a string
 * resource. Only the confirm button is wired to the callback; no cancel listener is passed.
 */
package com.calmevel.zhwmodule.extension

import android.content.Context
import com.calmevel.common.dialog.AppImageDialog
import com.calmevel.zhwmodule.R

fun Context.showHealthSystem(callback: () -> Unit) {
    val imgList = arrayListOf<String>(
        "https://cdn.app.example/static/user/health_system/ic_health_system_1.webp",
        "https://cdn.app.example/static/user/health_system/ic_health_system_2.webp"
    )
    AppImageDialog(
        this,
        "健康系统提示",
        getString(R.string.health_system_desc),
        imgList,
        "我已知晓",
        "取消投诉",
        okBtnListener = { callback() },
    ).showDialog()
}
