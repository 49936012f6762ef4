/*
 * Wraps SafetyCheckUtils.checkIsInstallCorrect for a LauncherGameInfo that may be null: a null
 * info gives false, null fields are passed as empty strings, and any exception thrown by the check
 * is printed and gives false.
 */
package com.calmevel.safety.check.utils

import com.calmevel.basemodule.bean.LauncherGameInfo

class SandBoxUtils {
    companion object {
        fun isInstallApplication(info: LauncherGameInfo?): Boolean {
            if (info == null) return false
            return try {
                val packageName = info.packageName ?: ""
                val version = info.version ?: ""
                val sign = info.appSign ?: ""
                SafetyCheckUtils.checkIsInstallCorrect(
                    packageName,
                    version,
                    sign,
                    info.isLauncher()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }
}
