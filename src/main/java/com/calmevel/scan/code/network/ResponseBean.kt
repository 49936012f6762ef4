/*
 * Holds the server's envelope (data, code, desc and timestamp) and adapts it to BaseResponseBean.
 * The fields have no public setters, so a deserializer fills them, and @Keep stops shrinking from
 * renaming them.
 */
package com.calmevel.scan.code.network

import androidx.annotation.Keep
import com.vallario.network.data.BaseResponseBean

@Keep
class ResponseBean<T> : BaseResponseBean<T>() {

    var data: T? = null
        private set

    private var code: String? = null

    private var desc: String? = null

    private var timestamp: Long = 0L

    override fun getBody(): T? = data

    /**
     * "0" gives 0, while null or a non-numeric code such as "E1" gives -1.
     */
    override fun getCode() = try {
        code?.toInt() ?: -1
    } catch (e: Exception) {
        -1
    }

    fun getCodeStr(): String? = code


    override fun getMessage(): String? = desc

    /**
     * This compares the raw string, so "00" fails here even though getCode returns 0.
     */
    override fun isSucceed(): Boolean = code == "0"

    override fun getTimestamp(): Long = timestamp
}
