/*
 * Carries a numeric code and a message for a failed request; the companion holds negative codes
 * and user-facing tips for network, server, empty-response and JSON failures.
 */
package com.calmevel.httpmodule

import androidx.annotation.Keep

@Keep
class ApiException(var code: Int, var msg: String) : Exception(msg) {

    /**
     * JSON_EXCEPTION_TIPS has no matching code constant, and DO_OTHER_DEV has no tip.
     */
    companion object {
        // 网络异常code
        const val HTTP_EXCEPTION_CODE: Int = -1
        // tips
        const val HTTP_EXCEPTION_TIPS = "网络不给力 请检查网络设置"

        // 服务异常code
        const val SERVER_EXCEPTION_CODE: Int = -2
        // tips
        const val SERVER_EXCEPTION_TIPS = "服务异常 请稍后再试"

        // 无数据异常code
        const val NULL_DATA_EXCEPTION_CODE: Int = -3
        // tips
        const val NULL_DATA_EXCEPTION_TIPS = "无响应数据 请稍后在试"

        // 其他异常code
        const val DO_OTHER_DEV = -4

        // JSON解析异常
        const val JSON_EXCEPTION_TIPS = "数据解析异常 请联系管理员"
    }
}
