package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Face verification state of an order: faceStatus 1 not verified, 2 verifying (countdownSecond
 * left), 3 lifted; route is opened when present.
 */
@Keep
class GameOrderFaceVo : Serializable {
    var faceStatus: Int = 0
    var countdownSecond: Int = 0
    var route: String? = ""
    var timeStop: Boolean? = null
}
