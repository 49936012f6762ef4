package com.calmevel.basemodule

import androidx.annotation.Keep

import com.blankj.utilcode.util.c0_2
import com.blankj.utilcode.util.q_2

@Keep
object SystemConfigUtils {
    private const val SYSTEM_CONFIG_BEAN = "SYSTEM_CONFIG_BEAN"
    private var systemBean: SysConfigBean? = null

    var sysConfigBean: SysConfigBean?
        get() {
            // An empty stored string means no config, so null is returned even while systemBean
            // still holds an older value.
            val json = c0_2.h(SYSTEM_CONFIG_BEAN, "")
            return if (json.isEmpty()) null
            else systemBean ?: q_2.d(c0_2.f(SYSTEM_CONFIG_BEAN), SysConfigBean::class.java)
                .also { systemBean = it }
        }
        set(value) {
            systemBean = value
            c0_2.l(SYSTEM_CONFIG_BEAN, q_2.i(value))
        }

}
