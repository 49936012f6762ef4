package com.vallario.network.handler

import com.vallario.network.data.BaseResponseBean
import com.vallario.network.exception.ApiRequestException

/**
 * App-wide hooks of every request, set with NetworkLibraryBuilder.setRequestResultHandler.
 */
interface BaseRequestResultHandler {

    /** Every answer that arrived, before the caller's callbacks; isShowToast is the request's own setting. */
    fun onData(data: BaseResponseBean<*>, isShowToast: Boolean)

    /** An answer whose code is not success. */
    fun onBusinessException(exception: ApiRequestException)

    /** No answer: the connection, the HTTP status or the parsing failed. */
    fun onException(throwable: Throwable)
}
