/*
 * Starts Bugly crash reporting through init, which fills a BuglyBuilder with the user id, device
 * model, version name and code, version type, channel and log level, then hands it to Bugly.init.
 * The private helpers trigger test events for the reporter: forced crashes, a reported caught
 * exception and unbounded memory growth.
 */
package com.calmevel.zuhaobao.utils

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.basemodule.utils.ChannelUtils
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyBuilder
import com.tencent.bugly.library.BuglyLogLevel
import org.json.JSONObject

object BuglyUtil {
    // crash 测试代码
    private fun test() {
        // test 3
        Bugly.testCrash(100)

        // test 4
        Bugly.testCrash(101)

        // test 5
        Bugly.testCrash(102)
    }

    private fun testJavaCatchError() {
        // JAVA CATCH ERROR
        var msg = "a illegal string."
        try {
            // Parsing text that is not JSON throws, and the catch reports the error to Bugly with
            // the raw text attached as bytes.
            val json = JSONObject(msg)
            json.getDouble("price")
        } catch (e: Throwable) {
            // 主动报告异常
            Bugly.handleCatchException(Thread.currentThread(), e, "in test code for json parse fail.", msg.toByteArray(), true)
        }
    }

    private fun testTooManyMemory() {
        // MEMORY WARNING
        Thread {
            val leak = ArrayList<ByteArray>()
            while (true) {
                // Each pass asks for 1024 × 1024 × 1024 bytes (1 GiB), so memory runs out quickly
                // on the background thread.
                leak.add(ByteArray(1024 * 1024 * 1024)) // 1G
            }
        }.start()
    }

    fun init(context: Context) {
        val buglyBuilder = BuglyBuilder("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY")
        // 设置 User ID，方便区分用户
        buglyBuilder.userId = UserDao.userId
        // 设置 User Device Model，方便区分用户
        buglyBuilder.deviceModel = Build.MODEL
        // 设置当前 App 版本
        buglyBuilder.appVersion = AppUtils.getAppVersionName()
        // The build number is the version code as text; version code 42 becomes "42".
        buglyBuilder.buildNumber = AppUtils.getAppVersionCode().toString()
        // 设置当前 App 版本类型
        buglyBuilder.appVersionType = "release"
        // 配置发布渠道
        buglyBuilder.appChannel = ChannelUtils.getChannel()
        // 设置当前 Log 输出等级
        buglyBuilder.logLevel = BuglyLogLevel.LEVEL_DEBUG
        buglyBuilder.debugMode = false
        // All builder fields are assigned before this call so that the builder passed to init
        // carries them.
        Bugly.init(context, buglyBuilder)
    }

}
