/*
 * Holds one routed IM message: a nullable operation code and its content text.
 */
package com.library.im.bean

import androidx.annotation.Keep

@Keep
data class ImBusinessBean(val operation: Int?, val content: String?) {
}
