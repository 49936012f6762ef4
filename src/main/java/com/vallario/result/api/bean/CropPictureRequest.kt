package com.vallario.result.api.bean

import android.net.Uri

/**
 * What to crop and how: the aspect ratio (both 0 lets the user choose) and the output size in px.
 */
data class CropPictureRequest(
    val inputUri: Uri,
    val aspectX: Int,
    val aspectY: Int,
    val outputX: Int,
    val outputY: Int
)
