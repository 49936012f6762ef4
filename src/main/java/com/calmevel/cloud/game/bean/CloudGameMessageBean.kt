/*
 * Holds a message whose type is the enum constant's name and whose null data becomes an empty
 * string.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep
import com.calmevel.cloud.game.enums.MessageTypeEnum

@Keep
class CloudGameMessageBean(type: MessageTypeEnum, data: String?) {
    var type: String? = ""
    var data: String? = ""

    init {
        this.type = type.name
        this.data = data ?: ""
    }
}
