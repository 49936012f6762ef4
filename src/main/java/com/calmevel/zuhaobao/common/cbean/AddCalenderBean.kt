package com.calmevel.zuhaobao.common.cbean

import androidx.annotation.Keep

/**
 * A calendar reminder asked for by the web page (JsApi): reminderTime is the start in
 * milliseconds, previousMinutes how long before it the alert fires.
 */
@Keep
data class AddCalenderBean(
    var activityId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var reminderTime: String = "0",
    var previousMinutes: Int = 0
)
