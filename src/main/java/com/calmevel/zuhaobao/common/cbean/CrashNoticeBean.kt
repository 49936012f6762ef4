package com.calmevel.zuhaobao.common.cbean

import androidx.annotation.Keep

/**
 * The crash notice file: a notice dialog opens when open is 1.
 */
@Keep
data class CrashNoticeBean(
    var open: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var commit: String? = null,
    var cancel: String? = null,
    var route: String? = null
)
