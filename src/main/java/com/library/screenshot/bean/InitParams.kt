/*
 * Screenshot setup options, defaulting to the SCREENSHOT model, count -1 and zero interval.
 */
package com.library.screenshot.bean

import com.library.screenshot.enums.Model

data class InitParams(
        val model: Model = Model.SCREENSHOT,
        val count: Int = -1,
        val interval: Long = 0
)
