package com.vallario.network.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallario.network.dsl.NetworkRequestDsl
import kotlinx.coroutines.Job

fun <T> getDefaultApiService(clazz: Class<T>): T = ApiRequest.getDefaultApiService(clazz)

/** A request that belongs to the view model: it is cancelled when the view model is cleared. */
fun <T> ViewModel.safeApiRequest(block: NetworkRequestDsl<T>.() -> Unit): Job =
    ApiRequest.safeApiRequest(viewModelScope, block)
