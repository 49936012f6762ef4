/*
 * Mutable reply holder: code defaults to 0, and msg and qq start null.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
class ProxyMessageBean {
    var code = 0
    var msg: String? = null
    var qq: String? = null
}
