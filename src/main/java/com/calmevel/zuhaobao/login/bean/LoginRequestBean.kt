/*
 * Holds an int type and string content; loginBean sits in the class body, so equals, hashCode and
 * copy leave it out.
 */
package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep
import com.calmevel.basemodule.LoginBean

@Keep

data class LoginRequestBean(
    var type: Int,
    var content: String
) {
    var loginBean: LoginBean? = null
}
