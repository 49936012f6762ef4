/*
 * Retrofit endpoints that upload tracked user behaviour, either one event or a batch.
 */
package com.calmevel.track.api

import com.calmevel.track.bean.ResponseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TrackApiService {

    /**
     * The single event is sent as query parameters with no body, while the batch call posts a
     * prebuilt JSON RequestBody.
     */
    @POST("/api/sdk/userBehavior")
    suspend fun userBehavior(@QueryMap params:HashMap<String,String>): ResponseBean<Any>?

    @POST("/api/sdk/userBehaviorBatch")
    @Headers("Content-Type:application/json; charset=UTF-8")
    suspend fun userBehaviorBatch(@Body logs:RequestBody): ResponseBean<Any>?
}
