package com.calmevel.zhwmodule.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The game account of an order (getLoginData): the account, its password and the game's package.
 */
@Keep
class PassInfoBean : Serializable {
    var accountNo: String? = ""
    var pass: String? = ""
    var packageName: String? = ""
}
