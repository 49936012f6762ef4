/*
 * Pairs a string type tag with a payload of any type, starting as an empty tag and null data.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

/**
 * description 中间对象，因为设计了一层中间包装
 */
@Keep
class MiddleWareMessageBean {
    var type : String? = ""
    var data : Any? = null
}
