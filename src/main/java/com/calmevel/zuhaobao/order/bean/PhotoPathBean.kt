/*
 * Holds an image's original path alongside its compressed file path.
 */
package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

@Keep
data class PhotoPathBean(var originPath: String, var compressPath: String)
