package com.calmevel.safety.check.activity

/**
 * Where face verification was opened from: origin travels in the intent, btype goes to the
 * server, isEdit lets the user type name and ID, backfill fills them from the bound account.
 */
enum class FaceVerifyOrigin(val origin: Int, val btype: Int, val isEdit: Boolean, val backfill: Boolean) {
    解除外挂(1, 2, true, false),
    下单安全(2, 1, false, true),
    其他类型(0, 0, true, false)
}
