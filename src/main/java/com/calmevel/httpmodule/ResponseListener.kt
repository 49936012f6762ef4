/*
 * Callback for a result of type T: onSuccess receives the data, onFailed a nullable cause.
 */
package com.calmevel.httpmodule

interface ResponseListener<T> {
    fun onSuccess(data: T)
    fun onFailed(e: Throwable?)
}
