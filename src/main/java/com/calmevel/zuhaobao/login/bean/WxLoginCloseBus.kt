/*
 * Declares an empty class whose name is preserved through code shrinking by @Keep.
 */
package com.calmevel.zuhaobao.login.bean

import androidx.annotation.Keep

@Keep
class WxLoginCloseBus
