package com.calmevel.zuhaobao.order.bean

import androidx.annotation.Keep

/**
 * The answer of the face certification start: the id the face SDK verifies against.
 */
@Keep
class CertifyInitBean {
    var certifyId: String? = null
    var orderNo: String? = null
}
