package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep

/**
 * The JSON the number-auth SDK hands to its token listener: code 600000 carries the login token.
 */
@Keep
data class AliTokenResultBean(
    var code: Int = 0,
    var token: String = ""
)
