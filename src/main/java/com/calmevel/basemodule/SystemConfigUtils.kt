/*
 * Keeps the system config bean cached in memory and saves it as JSON in SharedPreferences, so it
 * survives restarts.
 */
package com.calmevel.basemodule

import androidx.annotation.Keep

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPStaticUtils

@Keep
object SystemConfigUtils {
    private const val SYSTEM_CONFIG_BEAN = "SYSTEM_CONFIG_BEAN"
    private var systemBean: SysConfigBean? = null

    var sysConfigBean: SysConfigBean?
        get() {
            val json = SPStaticUtils.getString(SYSTEM_CONFIG_BEAN, "")
            // With no stored JSON this returns null even if a bean is cached. Otherwise it returns
            // the cached bean, or parses the JSON once and caches the result.
            return if (json.isEmpty()) null
            else systemBean ?: GsonUtils.fromJson(SPStaticUtils.getString(SYSTEM_CONFIG_BEAN), SysConfigBean::class.java)
                .also { systemBean = it }
        }
        set(value) {
            systemBean = value
            SPStaticUtils.put(SYSTEM_CONFIG_BEAN, GsonUtils.toJson(value))
        }

}
