package com.vallario.network.expand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallario.network.data.BaseResponseBean
import com.vallario.network.dsl.NetworkRequestDsl
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Job

fun <T> getDefaultApiService(clazz: Class<T>): T = ApiRequest.getDefaultApiService(clazz)

fun <T> getDefaultApiService(viewModel: ViewModel, clazz: Class<T>): T = ApiRequest.getDefaultApiService(clazz)

fun <T> getApiService(hostKey: String, clazz: Class<T>): T = ApiRequest.getApiService(hostKey, clazz)

fun <T> getApiService(viewModel: ViewModel, hostKey: String, clazz: Class<T>): T = ApiRequest.getApiService(hostKey, clazz)

/** A request that belongs to the view model: it is cancelled when the view model is cleared. */
fun <T> ViewModel.safeApiRequest(viewModel: ViewModel = this, block: NetworkRequestDsl<T>.() -> Unit): Job =
    ApiRequest.safeApiRequest(viewModel.viewModelScope, block)

suspend fun <T> ViewModel.safeApiRequestAwait(api: suspend () -> BaseResponseBean<T>?): T? = ApiRequest.safeApiRequestAwait(api)
