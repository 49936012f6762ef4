/*
 * Checks whether particular payment apps are installed by looking up their PayApp package names
 * through the platform package manager. Each public helper passes one fixed package name to the
 * shared private lookup.
 */
package com.calmevel.pay.utils

import android.content.Context

import com.calmevel.pay.enums.PayApp

class PayAppUtils {

    companion object {
        private fun isInstall(context: Context, packageName: String?): Boolean {
            return try {
                context.packageManager.getPackageInfo(
                    packageName ?: "", 0
                ) != null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            }
        }

        fun isInstallAliPay(context: Context): Boolean {
            return isInstall(context, PayApp.支付宝.packageName)
        }

        fun isInstallUnionpay(context: Context): Boolean {
            return isInstall(context, PayApp.云闪付.packageName)
        }

        fun isInstallWechat(context: Context): Boolean {
            return isInstall(context, PayApp.微信.packageName)
        }
    }
}
