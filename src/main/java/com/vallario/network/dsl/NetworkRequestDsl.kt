package com.vallario.network.dsl

import com.vallario.network.data.BaseResponseBean
import okhttp3.OkHttpClient

/**
 * One request and its callbacks, filled in by ApiRequest.safeApiRequest's block.
 *
 * Order of a run: onLoading, the request (setCustom before api), onHideLoading, then either
 * onBeforeHandler and onSuccess / onSuccessEmptyData, or onFailed(message, code), then onComplete.
 */
class NetworkRequestDsl<T> {

    /** The call to make, usually one suspend function of a Retrofit service. */
    @set:JvmName("assignApi")
    var api: (suspend () -> BaseResponseBean<T>?)? = null

    /** Whether the app-wide result handler may toast this request's server message. */
    @set:JvmName("assignShowToast")
    var showToast: Boolean = true

    internal var custom: (suspend (OkHttpClient) -> BaseResponseBean<T>?)? = null
    internal var loading: (() -> Unit)? = null
    internal var hideLoading: (() -> Unit)? = null
    internal var beforeHandler: (suspend (T?) -> T?)? = null
    internal var success: ((T) -> Unit)? = null
    internal var successEmptyData: ((T?) -> Unit)? = null
    internal var failed: ((String?, Int?) -> Unit)? = null
    internal var complete: (() -> Unit)? = null

    fun setApi(api: suspend () -> BaseResponseBean<T>?) {
        this.api = api
    }

    fun api(api: suspend () -> BaseResponseBean<T>?) {
        this.api = api
    }

    /** A request made by hand on the shared OkHttp client instead of a Retrofit service. */
    fun setCustom(custom: suspend (OkHttpClient) -> BaseResponseBean<T>?) {
        this.custom = custom
    }

    fun setShowToast(showToast: Boolean) {
        this.showToast = showToast
    }

    fun onLoading(block: () -> Unit) {
        loading = block
    }

    fun onHideLoading(block: () -> Unit) {
        hideLoading = block
    }

    /** Runs on a successful answer before onSuccess; what it returns is what onSuccess receives. */
    fun onBeforeHandler(block: suspend (T?) -> T?) {
        beforeHandler = block
    }

    /** A successful answer with a body. */
    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    /** A successful answer without a body, or with one when no onSuccess is set. */
    fun onSuccessEmptyData(block: (T?) -> Unit) {
        successEmptyData = block
    }

    /** A business error (the server's message and code) or a transport failure (its message, code -1). */
    fun onFailed(block: (String?, Int?) -> Unit) {
        failed = block
    }

    fun onComplete(block: () -> Unit) {
        complete = block
    }
}
