/*
 * Resolves the tracking SDK's AB group. A group cached through SPUtils is applied to
 * DataTrackingSDKV2's config at once. A coroutine on the SDK scope and the IO dispatcher then asks
 * the server for a group, using the config's deviceId, apiServiceKey and abGroupPath. A non-empty
 * reply overwrites both the config and the cache.
 */
package com.calmevel.tracking.v2

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.calmevel.tracking.v2.network.ApiService
import com.calmevel.tracking.v2.utils.TrackingLog
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ABTestManager {

    private const val SP_KEY_AB_GROUP = "tracking_v2_ab_group"

    fun fetchABGroup(application: Application) {
        // Try to get cached group first
        val cachedGroup = SPUtils.getInstance().getString(SP_KEY_AB_GROUP, "")
        // The default of an empty string means nothing is cached, so the config stays as it is
        // until a reply arrives.
        if (cachedGroup.isNotEmpty()){
           DataTrackingSDKV2.updateConfig {
                abGroup = cachedGroup
            }
        }
        DataTrackingSDKV2.scope.launch(Dispatchers.IO) {
            try {
                val deviceId = DataTrackingSDKV2.config.deviceId
                // Without a deviceId no request is sent; any cached group applied above stays in
                // effect.
                if (deviceId.isEmpty()) {
                    TrackingLog.w("DataTrackSDK_V2", "fetchABGroup: deviceId is empty!")
                    return@launch
                }
                val apiService = ApiRequest.getApiService(
                    DataTrackingSDKV2.config.apiServiceKey,
                    ApiService::class.java
                )
                val response = ApiRequest.apiRequestAwait {
                    apiService.assignABGroup(
                        DataTrackingSDKV2.config.abGroupPath,
                        deviceId
                    )
                }
                try {
                    // A null or failed response, or a null or empty abGroup, leaves the config and
                    // the cache unchanged.
                    if (response != null && response.isSucceed) {
                        val abGroup = response.data?.abGroup
                        if (!abGroup.isNullOrEmpty()) {
                            DataTrackingSDKV2.updateConfig { this.abGroup = abGroup }
                            SPUtils.getInstance().put(SP_KEY_AB_GROUP,abGroup)
                            TrackingLog.i(
                                "DataTrackSDK_V2",
                                "AB Group fetched: $abGroup"
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
