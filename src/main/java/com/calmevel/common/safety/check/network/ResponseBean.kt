/*
 * Holds the server response envelope for BaseResponseBean, keeping the status code as a string and
 * returning data through both getBody and getData.
 */
package com.calmevel.common.safety.check.network

import androidx.annotation.Keep
import com.vallario.network.data.BaseResponseBean

@Keep
class ResponseBean<T>: BaseResponseBean<T>() {

    private var code: String? = null
    private var desc: String? = null
    private var timestamp: Long = 0
    private var data: T? = null

    /**
     * Success needs the exact string "0", so "00" fails here even though getCode() parses it as 0.
     */
    override fun isSucceed(): Boolean = code == "0"

    /**
     * A null code and a non-numeric code both give -1; for example, "E1" gives -1.
     */
    override fun getCode(): Int = try {
        code?.toInt() ?: -1
    }catch (e: Exception){
        -1
    }

    fun getCodeStr() = code

    override fun getBody(): T? {
        return data
    }

    override fun getMessage(): String? {
        return desc
    }

    fun getData():T? {
        return data
    }

    override fun getTimestamp(): Long {
        return timestamp
    }
}
