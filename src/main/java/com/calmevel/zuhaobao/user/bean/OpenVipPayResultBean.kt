/*
 * Holds the result of a payment request: a nullable status code and its payment parameters.
 */
package com.calmevel.zuhaobao.user.bean

import androidx.annotation.Keep

@Keep
class OpenVipPayResultBean {
    var paymentStatus: Int? = null
    var payParam: PayParam? = null
}
