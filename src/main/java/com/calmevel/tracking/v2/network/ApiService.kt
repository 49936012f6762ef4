/*
 * Retrofit suspend endpoints that take their full address per call through @Url: one fetches an AB
 * group for a device, one posts a tracking batch.
 */
package com.calmevel.tracking.v2.network

import com.calmevel.tracking.v2.bean.ABGroupResponseData
import com.calmevel.track.bean.ResponseBean
import com.calmevel.tracking.v2.bean.TrackingBatchRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface ApiService {

    /**
     * The deviceId query parameter is added to whatever URL the caller passes.
     */
    @GET
    suspend fun assignABGroup(
        @Url url: String,
        @Query("deviceId") deviceId: String
    ): ResponseBean<ABGroupResponseData>

    @POST
    suspend fun uploadTrackingDataV2(
            @Url url: String,
        @Body params: TrackingBatchRequest
    ): ResponseBean<Any?>
}
