package com.calmevel.basemodule.utils

/**
 * 下载地址进行处理
 * @param versionName 版本号
 * @param requireDeal 是否需要处理
 */


fun String.formatDownloadUrl(versionName: String?, requireDeal: Boolean): String {
    var downloadUrl = this
    if (requireDeal) {
        // Everything from the last '?' is dropped. Example: "x/a.apk?t=1" with "2.0" becomes
        // "x/a.apk?CalmeVelAppVersion=2.0". With no versionName, the query is still removed.
        val askIndex = downloadUrl.lastIndexOf("?")
        if (askIndex != -1) {
            downloadUrl = this.substring(0, askIndex)
        }
        if (!versionName.isNullOrEmpty()) {
            downloadUrl += "?CalmeVelAppVersion=${versionName}"
        }
    }
    return downloadUrl
}

fun String?.isLauncher(): Boolean {
    return this == "com.calmevel.multilauncher"
}
