package com.common.utils.app

import com.blankj.utilcode.util.AppUtils

object AppInfoUtils {

    /**
     * Whether an app with this package name is installed on the device. A blank name is never
     * installed.
     */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = AppUtils.isAppInstalled(packageName)

    /**
     * This app's version code, as the header value the servers read.
     */
    @JvmStatic
    fun getVersionCode(): String = AppUtils.getAppVersionCode().toString()

    /**
     * This app's version name.
     */
    @JvmStatic
    fun getVersionNumber(): String = AppUtils.getAppVersionName()

    @JvmStatic
    fun getPackageName(): String = AppUtils.getAppPackageName()
}
