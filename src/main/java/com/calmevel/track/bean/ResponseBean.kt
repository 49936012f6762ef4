/*
 * Response wrapper that keeps its status in the string field code, where only code "0" counts as
 * success.
 */
package com.calmevel.track.bean

import androidx.annotation.Keep
import com.vallario.network.data.BaseResponseBean

@Keep
class ResponseBean<T> : BaseResponseBean<T>() {
    override fun getCode(): Int {
        // A null code gives -1, and a non-numeric code, including the empty default, makes toInt
        // throw NumberFormatException.
        return (code ?: "-1").toInt()
    }

    override fun isSucceed(): Boolean {
        return code == "0"
    }

    override fun getBody(): T? {
        return null
    }

    override fun getMessage(): String? {
        return ""
    }

    override fun getTimestamp(): Long {
        return 0
    }

    @JvmField var code: String? = ""

    var data: T? = null

}
