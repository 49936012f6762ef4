/*
 * Reads packaging values that the Walle channel reader finds in the installed APK and falls back
 * to fixed defaults when they are absent or unreadable. getAppType parses the "appType" entry as
 * an integer. The channel getters return the Walle channel or the default "GW". Any exception is
 * printed and replaced by a default.
 */
package com.calmevel.basemodule.utils

import android.app.Application
import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.Utils

import kotlin.jvm.JvmStatic

import com.meituan.android.walle.WalleChannelReader

public class ChannelUtils {


    public companion object {
        /**
         * 读取 appType 配置，读取失败时返回 0
         */
        @JvmStatic
        public fun getAppType(context: Context): Int {
            try {
                var amtType = WalleChannelReader.get(context, "appType")
                // A missing entry becomes "0" and so returns 0. A non-numeric value such as "a"
                // makes toInt throw, which is caught and also gives 0.
                if (amtType == null) amtType = "0"
                if (!TextUtils.isEmpty(amtType)) {
                    return amtType.toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * 获取默认渠道
         */
        @JvmStatic
        public fun getCurrentDefaultChannel(): String {
            return "GW"
        }

        @JvmStatic
        public fun getChannel(): String {
            val application: Application = Utils.getApp() ?: return getCurrentDefaultChannel()
            return try {
                WalleChannelReader.getChannel(application) ?: getCurrentDefaultChannel()
            } catch (e: Exception) {
                e.printStackTrace()
                getCurrentDefaultChannel()
            }
        }

        @JvmStatic
        private fun getChannel(context: Context): String {
            try {
                val channel = WalleChannelReader.getChannel(context)
                // A null or empty channel falls back to "GW", whereas the public getChannel passes
                // an empty channel through unchanged.
                return if (!TextUtils.isEmpty(channel)) channel
                        ?: getCurrentDefaultChannel() else getCurrentDefaultChannel()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return getCurrentDefaultChannel()
        }
    }
}
