/*
 * Holds one non-null, read-only LoginBean as a single-field data class.
 */
package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep
import com.calmevel.basemodule.LoginBean

@Keep

data class WxQQLoginSuccessBus (val loginBean: LoginBean)
