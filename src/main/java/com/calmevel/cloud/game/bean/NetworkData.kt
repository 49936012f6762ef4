/*
 * Wraps a server response as a code, description, typed payload and token, and derives success
 * from the code.
 */
package com.calmevel.cloud.game.bean

import androidx.annotation.Keep

@Keep
class NetworkData<T> {
    /**
     * 0 请求成功
     */
    var code :String? = null
    var desc :String? = null
    var data :T? = null
    var token :String? = null

    /**
     * A null code becomes an empty string, so only exactly "0" counts as success.
     */
    val isSucceed: Boolean
        get() = code.orEmpty() == "0"
}
