/*
 * Holds scan login check lists: apps by package name and signature, a blacklist and an intercept
 * list.
 */
package com.calmevel.scan.code.bean

import androidx.annotation.Keep

@Keep
class ScanLoginCheckParams {

    var app: List<AppInfo>? = null
    var black: List<String>? = null //服务器设置的检测黑名单
    var intercept: List<String>? = null

    @Keep
    class AppInfo {

        var packageName: String? = ""
        var appSign: String? = ""
    }

}
