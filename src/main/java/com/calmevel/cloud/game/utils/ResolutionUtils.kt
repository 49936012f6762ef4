package com.calmevel.cloud.game.utils

import com.calmevel.cloud.game.CloudGameSDK
import com.calmevel.cloud.game.enums.Resolution

class ResolutionUtils {
    companion object {
        /**
         * The name the player lists for this id, else the Resolution constant with that id, else the
         * id itself.
         */
        fun getResolutionNameById(id: String?): String {
            return CloudGameSDK.getHmyInstance()?.resolutionList?.firstOrNull { it.id == id }?.name
                ?: Resolution.values().firstOrNull { it.id.toString() == id }?.name
                ?: id.orEmpty()
        }
    }
}
