package com.calmevel.zuhaobao.common.cbean

import androidx.annotation.Keep

/**
 * The raw message of a vendor-channel push: body.custom holds the route to open.
 */
@Keep
class MiPushBean {
    var body: BodyBean? = null

    @Keep
    class BodyBean {
        var title: String? = null
        var text: String? = null
        var custom: String? = null
    }
}
