/*
 * Sends install conversion events to the Kuaishou Turbo monitor SDK, but only in channel builds
 * whose channel contains "kuaishou01". init configures the agent. onPay and onRegister each report
 * at most once per install, guarded by boolean flags that are persisted through LocalDataUtils.
 * Each report is sent to both TurboAgent and SDKReportManager. The two calls are wrapped
 * separately in runCatching, so one failing does not stop the other.
 */
package com.calmevel.zuhaobao.sdk

import android.content.Context
import com.calmevel.basemodule.utils.ChannelUtils
import com.calmevel.zhwmodule.utils.LocalDataUtils
import com.calmevel.zuhaobao.common.manager.SDKReportManager
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig

object KuaiShouMonitorSDK {

    /**
     * This key holds a boolean flag, not a timestamp.
     */
    private const val LAST_PAY_TIME = "kuaishou_last_pay_time"

    private const val REGISTER_OAID = "kuaishou_registered_oaid"

    private const val APP_NAME = "zuhaobao"

    private const val APP_ID = "101667"

    // 仅快手渠道包执行
    private inline fun <T> T.onEnable(runnable: (T) -> Unit) {
        // This is a substring match, so a channel such as "kuaishou01_x" also qualifies.
        if (ChannelUtils.getChannel().contains("kuaishou01")) {
            runnable(this)
        }
    }

    /**
     * The flag is read from persistent storage on every access and defaults to false, so it
     * survives restarts.
     */
    private var hasPaidBefore: Boolean
        get() = LocalDataUtils.getBool(LAST_PAY_TIME, false)
        set(value) {
            LocalDataUtils.put(LAST_PAY_TIME, value)
        }

    private var hasRegisteredBefore: Boolean
        get() = LocalDataUtils.getBool(REGISTER_OAID, false)
        set(value) {
            LocalDataUtils.put(REGISTER_OAID, value)
        }

    fun init(context: Context) {
        onEnable {
            val builder = TurboConfig.TurboConfigBuilder.create(context)
                .setAppId(APP_ID)
                .setAppName(APP_NAME)
                .setAppChannel(ChannelUtils.getChannel())
                .setEnableDebug(true)
                .build()
            TurboAgent.init(builder)
        }
    }

    fun onPay(price: Double?) {
        onEnable {
            if (!hasPaidBefore) {
                // The flag is set before reporting, so a report that fails is never retried.
                hasPaidBefore = true
                runCatching {
                    // A null price is reported as 0.0.
                    TurboAgent.onPay(price ?: 0.0)
                }
                runCatching {
                    SDKReportManager.reportPay(price ?: 0.0)
                }
            }
        }

    }

    fun onRegister() {
        onEnable {
            if (!hasRegisteredBefore) {
                // As with payment, the flag is set first, so registration is reported once even if
                // both calls fail.
                hasRegisteredBefore = true
                runCatching {
                    TurboAgent.onRegister()
                }
                runCatching {
                    SDKReportManager.reportRegister()
                }
            }
        }
    }
}
