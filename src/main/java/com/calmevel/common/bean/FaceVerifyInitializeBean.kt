package com.calmevel.common.bean

import androidx.annotation.Keep

/**
 * Answer of the face-verification init and result calls (CommonApiService): the certifyId handed
 * to ZIMFacade, the order it belongs to, and how many checks were made today.
 */
@Keep
data class FaceVerifyInitializeBean(
    val certifyId: String?,
    val orderNo: String?,
    val todayCheckTimes: Long?
)
