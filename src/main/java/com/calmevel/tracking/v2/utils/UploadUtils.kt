/*
 * Uploads the stored tracking events to the server in batches and removes each batch once the
 * server accepts it. Each pass reads up to BATCH_SIZE rows on the database dispatcher and groups
 * them by their shared common fields. It sends one request per group and deletes that group's rows
 * before moving to the next. It shares the isReporting and hasPendingTrigger flags, trackDao and
 * config with DataTrackingSDKV2.
 */
package com.calmevel.tracking.v2.utils

import com.calmevel.tracking.v2.DataTrackingSDKV2
import com.calmevel.tracking.v2.bean.TrackingBatchRequest
import com.calmevel.tracking.v2.bean.TrackingCommon
import com.calmevel.tracking.v2.bean.TrackingEvent
import com.calmevel.tracking.v2.network.ApiService
import com.calmevel.tracking.v2.room.TrackEntity
import com.vallario.network.request.ApiRequest
import kotlinx.coroutines.withContext

internal object UploadUtils {

    private const val BATCH_SIZE = 50

    /**
     * 上报埋点数据：按批读取最早的事件，POST 到 config.trackingEventsPath，成功后删除已上报的事件。
     * Only one upload runs at a time; a call during an upload marks a pending trigger, which runs
     * once the current upload ends. Returns false when nothing was sent or the server refused.
     */
    suspend fun uploadData(): Boolean {
        // compareAndSet lets only one caller in, and a losing caller records its trigger so its
        // request is not dropped.
        if (!DataTrackingSDKV2.isReporting.compareAndSet(false, true)) {
            DataTrackingSDKV2.hasPendingTrigger.set(true)
            return false
        }
        try {
            // With no DAO, false is returned and the finally block still clears isReporting.
            val dao = DataTrackingSDKV2.trackDao ?: return false
            val config = DataTrackingSDKV2.config
            val apiService = ApiRequest.getApiService(config.apiServiceKey, ApiService::class.java)
            while (true) {
                val rows = withContext(DataTrackingSDKV2.dbDispatcher) { dao.getTrackByLimit(BATCH_SIZE) }
                // Rows inserted during an upload are read by a later pass, so the loop ends only
                // when a read comes back empty, returning true.
                if (rows.isEmpty()) return true
                // One request per common block (session, user, device, version, platform, group).
                for ((common, group) in rows.groupBy { it.toCommon() }) {
                    val request = TrackingBatchRequest(common, group.map { it.toEvent() })
                    val response = ApiRequest.apiRequestAwait {
                        apiService.uploadTrackingDataV2(config.trackingEventsPath, request)
                    }
                    // Groups deleted earlier stay deleted, while this group and the rest stay
                    // stored for a later call.
                    if (response == null || !response.isSucceed) {
                        TrackingLog.w(DataTrackingSDKV2.TAG, "upload failed")
                        return false
                    }
                    // Deleting only after success means an interruption here resends events rather
                    // than losing them.
                    withContext(DataTrackingSDKV2.dbDispatcher) { dao.deleteDataByIds(group.map { it.id }) }
                    TrackingLog.i(DataTrackingSDKV2.TAG, "uploaded ${group.size} events")
                }
            }
        } catch (e: Throwable) {
            TrackingLog.e(DataTrackingSDKV2.TAG, "uploadData failed", e)
            return false
        } finally {
            // The flag is cleared before the pending check so that triggerUpload can take it, and
            // getAndSet consumes every waiting trigger in one re-run.
            DataTrackingSDKV2.isReporting.set(false)
            if (DataTrackingSDKV2.hasPendingTrigger.getAndSet(false)) {
                DataTrackingSDKV2.triggerUpload()
            }
        }
    }

    /**
     * All null strings become empty strings except userId, which stays nullable.
     */
    private fun TrackEntity.toCommon() = TrackingCommon(
        platform = platform ?: "",
        appVersion = appVersion ?: "",
        deviceId = deviceId ?: "",
        abGroup = abGroup ?: "",
        sessionId = sessionId ?: "",
        userId = userId,
        sdkVersion = DataTrackingSDKV2.SDK_VERSION
    )

    /**
     * eventProperties is parsed from its JSON text into the params map, and createTime becomes
     * eventTime.
     */
    private fun TrackEntity.toEvent() = TrackingEvent(
        eventName = eventName ?: "",
        eventTime = createTime,
        pageName = pageName ?: "",
        userId = userId,
        params = TrackingJson.toMap(eventProperties)
    )
}
