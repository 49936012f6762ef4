/*
 * Builds a customer-service web URL and hands it to RouteTo.baseAppWeb. The base is the configured
 * service address, or a fixed fallback when that is empty, and the caller's fromType and the
 * current user id are appended as query parameters.
 */
package com.calmevel.zuhaobao.utils

import android.annotation.SuppressLint
import android.text.TextUtils

import com.calmevel.basemodule.RouteTo
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.vallario.expand.safetyExecute

object QiYuUtil {


    /**
     * 是否用七鱼
     */
    private fun isUseQiYu() = SystemConfigUtils.sysConfigBean?.kefuChannel ?: 1 == 2

    /**
     * 开启七鱼
     */
    @SuppressLint("CheckResult")
    fun start(fromType: String?) {
        safetyExecute {
            val sb = StringBuilder()
            if (!TextUtils.isEmpty(SystemConfigUtils.sysConfigBean?.qiYuServiceWebUrl)) {
                sb.append("${SystemConfigUtils.sysConfigBean?.qiYuServiceWebUrl}")
            } else {
                sb.append("https://app.example/rentgame/user/qiyukf")
            }
            // If the base already has a query, the parameters are joined with &, so base?a=1
            // becomes base?a=1&fromType=x&userId=y; otherwise a new query is started with ?.
            if (sb.contains("?")) {
                sb.append("&fromType=" + fromType + "&userId=" + UserDao.userId)
            } else {
                sb.append("?fromType=" + fromType + "&userId=" + UserDao.userId)
            }
            RouteTo.baseAppWeb(sb.toString())
        }
    }

}
