/*
 * Writes info and error logs only while the debug flag is on. Each message goes both to Logcat
 * under a GameProxy-prefixed tag and to the optional SDK event listener, with a null message sent
 * as an empty string.
 */
package com.game.proxy.utils

import android.util.Log
import com.game.proxy.GameProxy

/**日志打印
 */
class LogUtils {
    companion object {
        fun log(tag:String, msg: String?) {
            if (GameProxy.isDebugModel.get()) {
                Log.i("GameProxy-${tag}", msg ?: "")
                GameProxy.sdkEvent?.log(msg ?: "")
            }
        }

        fun loge(tag:String, msg: String?) {
            if (GameProxy.isDebugModel.get()) {
                Log.e("GameProxy-${tag}", msg ?: "")
                GameProxy.sdkEvent?.log(msg ?: "")
            }
        }
    }
}
