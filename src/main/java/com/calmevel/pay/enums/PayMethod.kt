/*
 * Lists the payment methods as plain enum constants that carry no data.
 */
package com.calmevel.pay.enums

enum class PayMethod {
    ALIPAY,
    UNIONPAY_WECHAT
}
