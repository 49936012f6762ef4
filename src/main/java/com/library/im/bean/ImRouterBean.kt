package com.library.im.bean

import androidx.annotation.Keep

/**
 * The content of an IM message of operation 23: the route the app executes.
 */
@Keep
data class ImRouterBean(val androidRoute: String? = null)
