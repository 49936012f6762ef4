/*
 * Receives vendor-channel notification clicks and passes them to a UmengNotifyClick handler from
 * both onCreate and onNewIntent. The handler parses the message's raw payload as MiPushBean, takes
 * its body and routes on the body's custom field through RouterManage. If no MainActivity is in
 * the activity list, it starts MainActivity before routing. Parse or routing exceptions are caught
 * and logged, and the activity finishes itself once a message is handled.
 */
package com.calmevel.zuhaobao.push.umeng

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.common.cbean.MiPushBean
import com.calmevel.zuhaobao.main.activity.MainActivity
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //如果使用通道点击处理，需要在onCreate 调用点击回调。
        mNotificationClick.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //如果使用通道点击处理，需要在onNewIntent调用该方法。
        mNotificationClick.onNewIntent(intent)
    }

    /**
     * This property initializer runs during construction, before onCreate, so the handler already
     * exists when onCreate calls it, even though it is declared below.
     */
    private val mNotificationClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage?) {
            try {
                var bean: MiPushBean.BodyBean? = null
                try {
                    val mi = msg?.raw.toString()
                    Log.i("push", "点击通知:$mi")

                    bean = GsonUtils.fromJson<MiPushBean>(
                        mi,
                        MiPushBean::class.java
                    )?.body
                    bean?.let {
                        // The loop scans the whole list, and the flag only records whether any
                        // MainActivity instance is present.
                        val list: List<Activity>? = ActivityUtils.getActivityList()
                        var hasMainActivity = false
                        if (list !== null) {
                            for (activity in list) {
                                if (activity is MainActivity) {
                                    hasMainActivity = true
                                }
                            }
                        }
                        if (hasMainActivity) {
                            RouterManage.executeRouter(
                                this@MfrMessageActivity,
                                bean.custom
                            )
                        } else {
                            // MainActivity is started first and then the same route runs, so both
                            // branches route to the same custom value.
                            ActivityUtils.startActivity(MainActivity::class.java)
                            RouterManage.executeRouter(
                                this@MfrMessageActivity,
                                bean.custom
                            )
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.i("push", "点击通知异常:$e")
                }
            } finally {
                // The finally block closes this activity even when parsing or routing throws, so
                // it does not stay open.
                finish()
            }
        }
    }
}
