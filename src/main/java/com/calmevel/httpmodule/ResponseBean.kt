/*
 * Maps the server's code, desc, timestamp and data fields onto the BaseResponseBean accessors,
 * with defaults for null values.
 */
package com.calmevel.httpmodule

import androidx.annotation.Keep
import com.vallario.network.data.BaseResponseBean

@Keep
class ResponseBean<T>() : BaseResponseBean<T>() {

    @JvmField
    var code: Int? = null
    var desc: String? = null
    @JvmField
    var timestamp: Long? = 0L

    override fun getTimestamp(): Long {
        return timestamp ?: 0L
    }

    /**
     * A missing code reads as -1, so it is never a success.
     */
    override fun getCode(): Int {
        return code ?: -1
    }

    override fun getMessage(): String? {
        return desc
    }

    override fun getBody(): T? {
        return data
    }

    var data: T? = null

    /**
     * Only code 0 succeeds, and a null code fails; isSuccess below gives the same answer.
     */
    override fun isSucceed(): Boolean {
        return code == 0
    }


    val isSuccess: Boolean
        get() = code == 0


    constructor(code: Int, desc: String) : this() {
        this.code = code
        this.desc = desc
    }


    override fun toString(): String {
        return "ResponseBean(code=$code, desc=$desc, data=$data)"
    }

}
