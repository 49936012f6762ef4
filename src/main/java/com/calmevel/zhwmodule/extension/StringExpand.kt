/*
 * Holds small String helpers: launching an app by package name, joining a list, turning null into
 * empty, parsing HTML and showing toasts. launchGame treats the receiver as a package name. Two
 * known game packages are first opened through a fixed URI scheme and fall back to launching by
 * package. Any other value, including null as an empty string, goes straight to
 * AppUtils.launchApp.
 */
package com.calmevel.zhwmodule.extension

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.calmevel.common.expand.nullAsFalse
import com.calmevel.common.game.GameEnum

fun String?.launchGame() {
    try {
        if (this == GameEnum.和平精英.packageName) {
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse("pubgmhd1106467070://"))
                // NEW_TASK is required because the intent is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Utils.getApp().startActivity(intent)
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                    AppUtils.launchApp(this ?: "")
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
            }
        } else if (this == GameEnum.王者荣耀.packageName) {
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse("smoba://"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Utils.getApp().startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // This fallback has no inner catch, so its failure is swallowed by the outer
                // catch.
                AppUtils.launchApp(this ?: "")
            }
        } else {
            AppUtils.launchApp(this ?: "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun List<String>.list2String(separator: String): String {
    if (isEmpty().nullAsFalse()) return ""
    val builder = StringBuilder()
    for (i in 0 until size) {
        builder.append(get(i) ?: "")
        builder.append(separator)
    }
    // Trims whitespace at both ends, then drops the last character to remove the final separator,
    // e.g. ["a","b"] with "," builds "a,b," and returns "a,b".
    return if (builder.isNotEmpty()) {
        val value = builder.toString().trim()
        value.substring(0, value.length - 1)
    } else {
        ""
    }
}

fun String?.nullAsBlank(): String = this ?: ""

fun String.toHtml(): Spanned {
    // Compact mode separates block-level elements with single line breaks.
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.toast(isShortToast: Boolean = true) {
    if (isShortToast)
        ToastUtils.showShort(this)
    else
        ToastUtils.showLong(this)
}
