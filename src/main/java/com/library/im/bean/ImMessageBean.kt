package com.library.im.bean

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One frame of the IM websocket, in both directions. type "hello" opens the handshake; type
 * "route" carries an action (hello, run, success, failure) and, for "run", the route to execute.
 */
@Keep
class ImMessageBean {
    var type: String? = null
    var action: String? = null
    var route: String? = null
    var userId: Long? = null
    var active: String? = null
    var pkgName: String? = null

    fun toJson(): String = Gson().toJson(this)
}
