package com.common.utils.app

import com.blankj.utilcode.util.AppUtils

object AppInfoUtils {

    /**
     * Whether an app with this package name is installed on the device. A blank name is never
     * installed.
     */
    @JvmStatic
    fun isAppInstalled(packageName: String): Boolean = AppUtils.isAppInstalled(packageName)
}
