package com.vallario.network.request

import com.vallario.network.NetworkLibrary
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.dsl.NetworkRequestDsl
import com.vallario.network.dsl.RepeatOperateDsl
import com.vallario.network.exception.ApiRequestException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs API calls: a success goes to the caller's success callbacks, an answer with a non-success
 * code to the business-error path (handler.onBusinessException, onFailed with the server's message
 * and code), a failed call to the exception path (handler.onException, onFailed with code -1).
 */
object ApiRequest {

    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The scope of requests that belong to no screen. */
    @JvmStatic
    fun getDefaultScope(): CoroutineScope = defaultScope

    @JvmStatic
    fun <T> getDefaultApiService(clazz: Class<T>): T = NetworkLibrary.getApiService(NetworkLibrary.DEFAULT_HOST, clazz)

    @JvmStatic
    fun <T> getApiService(hostKey: String, clazz: Class<T>): T = NetworkLibrary.getApiService(hostKey, clazz)

    fun <T> safeApiRequest(block: NetworkRequestDsl<T>.() -> Unit): Job = safeApiRequest(defaultScope, block)

    /** Starts the request the block describes in scope; its callbacks run on the main thread. */
    fun <T> safeApiRequest(scope: CoroutineScope, block: NetworkRequestDsl<T>.() -> Unit): Job {
        val request = NetworkRequestDsl<T>().apply(block)
        return scope.launch(Dispatchers.Main.immediate) { execute(request) }
    }

    /** The body of a successful answer; null after a business error or a failed call. */
    suspend fun <T> safeApiRequestAwait(api: suspend () -> BaseResponseBean<T>?): T? {
        val bean = safeRequestAwait(api) ?: return null
        return if (bean.isSucceed) bean.body else null
    }

    /** The answer, whatever its code (the handler sees it first); null when the call failed. */
    suspend fun <T> safeRequestAwait(api: suspend () -> BaseResponseBean<T>?): BaseResponseBean<T>? {
        val bean = try {
            withContext(Dispatchers.IO) { api() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkLibrary.getRequestResultHandler()?.onException(e)
            return null
        } ?: return null
        dispatch(bean, false)
        return bean
    }

    /** The answer as the service returns it; a failed call throws. */
    suspend fun <B> apiRequestAwait(api: suspend () -> B?): B? = withContext(Dispatchers.IO) { api() }

    /** Runs the operation up to repeatCount times, delay ms apart, until an attempt reports done. */
    fun repeatOperate(repeatCount: Int, delay: Long, block: RepeatOperateDsl.() -> Unit): Job {
        val operate = RepeatOperateDsl().apply(block)
        return defaultScope.launch {
            var count = 0
            var isComplete = false
            while (count < repeatCount && !isComplete) {
                if (count > 0) delay(delay)
                count++
                isComplete = operate.execute?.invoke() == true
            }
            if (isComplete) operate.complete?.invoke()
            operate.end?.invoke(count, isComplete)
        }
    }

    private suspend fun <T> execute(request: NetworkRequestDsl<T>) {
        request.loading?.invoke()
        val bean = try {
            withContext(Dispatchers.IO) {
                val custom = request.custom
                if (custom != null) custom(NetworkLibrary.getOkhttpClient()) else request.api?.invoke()
            }
        } catch (e: CancellationException) {
            request.hideLoading?.invoke()
            throw e
        } catch (e: Throwable) {
            NetworkLibrary.getRequestResultHandler()?.onException(e)
            request.hideLoading?.invoke()
            request.failed?.invoke(e.message, -1)
            request.complete?.invoke()
            return
        }
        request.hideLoading?.invoke()
        if (bean == null) {
            request.failed?.invoke(null, -1)
        } else if (dispatch(bean, request.showToast)) {
            val before = request.beforeHandler
            val body = if (before != null) before(bean.body) else bean.body
            val success = request.success
            if (body != null && success != null) success(body) else request.successEmptyData?.invoke(body)
        } else {
            request.failed?.invoke(bean.message, bean.code)
        }
        request.complete?.invoke()
    }

    /** Shows the answer to the app-wide handler; true when it is a success. */
    private fun dispatch(bean: BaseResponseBean<*>, showToast: Boolean): Boolean {
        val handler = NetworkLibrary.getRequestResultHandler()
        handler?.onData(bean, showToast)
        if (bean.isSucceed) return true
        handler?.onBusinessException(ApiRequestException(bean.code, bean.message))
        return false
    }
}
