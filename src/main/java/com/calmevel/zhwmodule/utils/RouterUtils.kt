/*
 * Hands a router string to RouterManage, either at once or after a delay that is parsed from a
 * string.
 */
package com.calmevel.zhwmodule.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.router.RouterManage

class RouterUtils {
    companion object {

        /**
         * Executes the router, after delayTime milliseconds when that is positive.
         */
        @JvmStatic
        fun delayExecuteRouter(context: Context,router: String?,delayTime:String?)  {
            try {
                // A null or empty router does nothing.
                if (!TextUtils.isEmpty(router)){
                    var time = delayTime?:"0"
                    // A null delay becomes 0 and the router runs at once; an empty or non-numeric
                    // delay makes toLong throw, the catch prints it, and the router never runs.
                    var delay_time = time.toLong()
                    if (delay_time>0){
                        // Posted to the UI thread, so a delayTime of "500" runs the router 500 ms
                        // later.
                        ThreadUtils.runOnUiThreadDelayed({
                            RouterManage.executeRouter(context,router)
                        },delay_time)
                    }else{
                        RouterManage.executeRouter(context,router)
                    }
                }
            }catch (e:Exception ){
                e.printStackTrace()
            }
        }

    }
}
