package com.calmevel.common.proxycheck

import com.vallario.network.request.ApiRequest

/**
 * Creates the Retrofit services of this package on the default host of the network library.
 */
object ApiRoute {
    fun <T> create(service: Class<T>): T = ApiRequest.getDefaultApiService(service)
}
