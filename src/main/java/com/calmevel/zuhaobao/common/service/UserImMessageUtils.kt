/*
 * Connects app-level routing to the IM service. init subscribes once to one operation and parses
 * each message's content as JSON route data. It then runs the Android route against the top
 * activity on the UI thread. start and stop launch or end the service, starting it only when the
 * context, user id and WebSocket domain are all present.
 */
package com.calmevel.zuhaobao.common.service

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.calmevel.basemodule.SystemConfigUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.router.RouterManage
import com.library.im.bean.ImRouterBean

class UserImMessageUtils {
    companion object{
        @JvmStatic
        fun init(){
            // Each call adds another observer that is never removed, so calling init twice runs
            // every route twice.
            val subscribe = UserImMessageService.subscribeIm(23)
            subscribe.observeForever {
                // The second component is the content string that routerMessage passed to
                // ImBusinessBean.
                val content = it.component2()
                try{
                    val imRouterBean = GsonUtils.fromJson(content, ImRouterBean::class.java)
                    ThreadUtils.runOnUiThread(Runnable {
                        RouterManage.executeRouter(ActivityUtils.getTopActivity(), imRouterBean.androidRoute ?: "")
                    })
                }catch (e: java.lang.Exception){

                }
            }
        }
        @JvmStatic
        fun start(context: Context?){
            val zhbWsDomain = SystemConfigUtils.sysConfigBean?.zhbWsDomain?:""
            val user_id = UserDao.userId
            if (context == null)return
            // An empty user id or the value "-1" stops the service from being started.
            if (TextUtils.isEmpty(user_id))return
            if (TextUtils.equals(user_id,"-1"))return
            if (TextUtils.isEmpty(zhbWsDomain))return
            // user_id.toLong() throws NumberFormatException for a non-numeric id. The environment
            // value is always "pro".
            UserImMessageService.start(context,zhbWsDomain,user_id.toLong(),"pro")
        }
        @JvmStatic
        fun stop(context: Context?){
            if (context == null)return
            UserImMessageService.stop(context)
        }
    }
}
