/*
 * Sends buffered tracking events from the Room table to the server in batches and deletes the rows
 * the server accepted. The shared TrackSDK.isReporting flag keeps uploads from overlapping. It is
 * checked first, claimed with compareAndSet on the IO dispatcher, and released in finally. Each
 * pass loads a batch through trackDao and posts it as one JSON array. While rows remain, the pass
 * calls itself again.
 */
package com.calmevel.track.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.track.TrackSDK
import com.calmevel.track.api.TrackApiService
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject

class UploadUtils {
    companion object {

        /**
         * 上报埋点数据
         */
        suspend fun uploadData(): Boolean {
            // A quick exit before switching dispatchers; the compareAndSet below is what actually
            // stops two uploads from running at once.
            if (TrackSDK.isReporting.get()) {
                return false
            }
            return withContext(Dispatchers.IO) {
                if (!TrackSDK.isReporting.compareAndSet(false, true)) {
                    return@withContext false
                }
                try {
                    val apiService = ApiRequest.getDefaultApiService(TrackApiService::class.java)
                    val trackDao = TrackSDK.trackDao
                    val trackDataList = trackDao?.getTrackByPriorityLimit()
                    // A null or empty batch skips the request and returns true.
                    if (trackDataList?.size ?: 0 > 0) {
                        val jsonBody = mutableListOf<JSONObject>()
                        val idList = mutableListOf<Long>()
                        trackDataList?.forEach {
                            try {
                                // A null payload becomes an empty string, which JSONObject
                                // rejects. Rows that fail to parse are skipped and their ids are
                                // not collected, so they are never deleted.
                                val json = JSONObject(it.jsonData ?: "")
                                jsonBody.add(json)
                                idList.add(it.id)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val responseBean = ApiRequest.apiRequestAwait {
                            // The list's toString joins the compact objects as "[{...}, {...}]",
                            // which is a JSON array; no media type is set.
                            val requestBody = RequestBody.create(null, jsonBody.toString())
                            apiService.userBehaviorBatch(requestBody)
                        }
                        if (responseBean != null && responseBean.isSucceed()) {
                            LogUtils.wTag(
                                "TrackSDK", "上报${idList.size}条埋点数据:"
                                        + GsonUtils.toJson(jsonBody)
                            )
                            trackDao?.deleteDataByIds(idList)
                        } else {
                            // On failure nothing is deleted, so the whole batch stays stored.
                            return@withContext false
                        }
                        val count = trackDao?.getAllLog()?.size ?: 0
                        if (count > 0) {
                            delay(300)
                            // 继续上报剩余数据，需先释放上报标记
                            TrackSDK.isReporting.set(false)
                            // The nested call's result is discarded, so this call still returns
                            // true even if a later batch fails.
                            uploadData()
                        }
                        return@withContext true
                    }
                    return@withContext true
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@withContext false
                } finally {
                    TrackSDK.isReporting.set(false)
                }
            }
        }
    }
}
