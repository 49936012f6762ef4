package com.calmevel.tracking.v2

import com.calmevel.tracking.v2.room.TrackEntity
import com.calmevel.tracking.v2.utils.TrackingJson
import com.calmevel.tracking.v2.utils.TrackingLog
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 事件构建器（Builder）
 * 负责：构造事件、补充参数、绑定流程（bindTo）、异步写入数据库、可选实时触发上传、支持参数链式写入。
 * 注意：该类并非线程安全，建议每次使用都 new 一个 DataTrackingBuilder。
 *
 * Event builder (Builder)
 * Responsible for: constructing events, adding parameters, binding flows (bindTo), asynchronous writing to the database, optional real-time upload triggering, chained parameter writing.
 * Note: This class is not thread-safe; it is recommended to instantiate a new DataTrackingBuilder for each use.
 */
class DataTrackingBuilder {
    private val entity by lazy { TrackEntity() }
    private val customProperties = mutableMapOf<String, Any>()
    private var isSubmitted = false

    //region Metadata Setters
    fun setPageName(pageName: String?): DataTrackingBuilder {
        runCatching {
            entity.pageName = pageName
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "setPageName failed", it) }
        return this
    }

    fun setEventName(eventName: String?): DataTrackingBuilder {
        runCatching {
            entity.eventName = eventName
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "setEventName failed", it) }
        return this
    }
    //endregion

    //region Property Setters
    /**
     * Add event attribute (generic); null values are ignored, Double values are stored as BigDecimal.
     * 添加事件属性（兜底）
     */
    fun addEventProperty(key: String, value: Any?): DataTrackingBuilder {
        // Null values are dropped, so a null can never be used to clear a key.
        if (value == null) return this
        runCatching {
            // BigDecimal.valueOf goes through Double.toString, so 0.1 is stored as 0.1 rather than
            // its long binary expansion.
            val finalValue = if (value is Double) BigDecimal.valueOf(value) else value
            customProperties[key] = finalValue
        }.onFailure {
            TrackingLog.e("DataTrackSDK_V2", "addEventProperty failed", it)
        }
        return this
    }

    /**
     * Add event attributes in bulk
     * 批量添加事件属性
     */
    fun setEventProperties(properties: Map<String, Any?>?): DataTrackingBuilder {
        runCatching {
            properties?.forEach { (k, v) -> addEventProperty(k, v) }
        }.onFailure {
            TrackingLog.e("DataTrackSDK_V2", "setEventProperties failed", it)
        }
        return this
    }

    /**
     * Bind flow - The flow's attributes are attached to the event without overwriting existing ones.
     * Attributes can be added before and after bindTo().
     *
     * 绑定流程-流程属性挂到事件上（不覆盖已有属性）；bindTo 前后都可补充属性
     */
    fun bindTo(flow: TrackingConstants.TrackingFlow): DataTrackingBuilder {
        runCatching {
            val flowProperties = DataTrackingSDKV2.getFlowProperties(flow)
            if (flowProperties.isNotEmpty()) {
                // Values already on the event win, and the flow only fills missing keys. For
                // example, event {a=1} with flow {a=2, b=3} gives {a=1, b=3}.
                flowProperties.forEach { (k, v) -> if (!customProperties.containsKey(k)) customProperties[k] = v }
            }
        }.onFailure {
            TrackingLog.e("DataTrackSDK_V2", "bindTo failed", it)
        }
        return this
    }

    /**
     * Remove specified attributes from the flow attributes
     * 从流程属性中移除指定属性
     */
    fun removeFromFlow(flow: TrackingConstants.TrackingFlow, vararg keys: String): DataTrackingBuilder {
        runCatching {
            DataTrackingSDKV2.removeFlowProperty(flow, *keys)
        }.onFailure {
            TrackingLog.e("DataTrackSDK_V2", "removeFromFlow failed", it)
        }
        return this
    }

    fun updateFlow(flow: TrackingConstants.TrackingFlow, vararg excludeKeys: String): DataTrackingBuilder {
        runCatching {
            if (customProperties.isNotEmpty()) {
                val toUpdate = if (excludeKeys.isEmpty()) {
                    customProperties
                } else {
                    customProperties.filterKeys { it !in excludeKeys }
                }
                if (toUpdate.isNotEmpty()) {
                    // When nothing is excluded, toUpdate is customProperties itself. The HashMap
                    // copy keeps later adds on this builder out of the flow.
                    DataTrackingSDKV2.updateFlow(flow, HashMap(toUpdate))
                }
            }
        }.onFailure {
            TrackingLog.e("DataTrackSDK_V2", "updateFlow failed", it)
        }
        return this
    }
    //endregion

    //region Submission Logic

    fun submitTo(flow: TrackingConstants.TrackingFlow): DataTrackingBuilder = submitTo(flow, *arrayOf<String>())

    /**
     * When submitting to database and merging flow properties, pass the keys of the properties to exclude from the flow.
     *
     * 提交到数据库和合并流程属性时，传递不写回流程的属性 key
     */
    fun  submitTo(flow: TrackingConstants.TrackingFlow, vararg args: String) = bindTo(flow).updateFlow(flow, *args).also {
        it.submit()
    }


    /**
     * 1. Start asynchronous write and get Job;
     * 2. If uploadInterval==0 (real-time), trigger upload after waiting for the write to complete;
     * 3. If it is non-zero, only the write will be performed, and the timer will be left to upload.
     * 提交事件到数据库
     * 1. 启动写入并拿到 Job；
     * 2. 若 uploadInterval==0（实时），等待写入完成后再触发上传；
     * 3. 若为非 0，仅写入，交给定时器上传。
     */
    fun submit(): Job? {
        runCatching {
            // The return inside runCatching leaves submit itself, because runCatching is inline. A
            // second submit on the same builder writes nothing and returns null.
            if (isSubmitted) return null
            isSubmitted = true

            // Session, user, device, version, platform, group and time are all stamped here at
            // submit time, not when the builder was created.
            entity.sessionId = SessionManager.getSessionId()
            entity.userId = DataTrackingSDKV2.config.userId
            entity.deviceId = DataTrackingSDKV2.config.deviceId
            entity.appVersion = DataTrackingSDKV2.config.appVersion
            entity.platform = DataTrackingSDKV2.config.platform
            entity.abGroup = DataTrackingSDKV2.config.abGroup
            entity.createTime = System.currentTimeMillis()

            if (customProperties.isNotEmpty()) {
                try {
                    // If serialization fails, eventProperties stays unset and the event is still
                    // inserted without its custom properties.
                    entity.eventProperties = TrackingJson.toJson(customProperties)
                } catch (e: Throwable) {
                    TrackingLog.e("DataTrackSDK_V2", "JSON serialization failed", e)
                }
            }
            val writeJob = DataTrackingSDKV2.scope.launch(DataTrackingSDKV2.dbDispatcher) {
                // If trackDao is null, the insert is skipped without a log and the job still
                // completes.
                runCatching { DataTrackingSDKV2.trackDao?.insertData(arrayOf(entity)) }
                    .onFailure { TrackingLog.e("DataTrackSDK_V2", "Database insert failed", it) }
            }

            // Only exactly 0 means real-time. Any other value leaves this event to the timer.
            if (DataTrackingSDKV2.config.uploadIntervalMillis == 0L) {
                DataTrackingSDKV2.scope.launch {
                    runCatching {
                        // Waiting for the write means the upload runs after the row is inserted.
                        // An insert failure is caught inside writeJob, so join still completes
                        // normally and the upload still runs.
                        writeJob.join()
                        DataTrackingSDKV2.triggerUpload()
                    }.onFailure {
                        TrackingLog.e(
                            "DataTrackSDK_V2",
                            "Real-time upload failed",
                            it
                        )
                    }
                }
            }
            return writeJob
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "submit failed", it) }
        return null
    }

    /**
     * Force trigger upload after writing
     * 写入后强制触发上传
     */
    fun submitRealTime() {
        runCatching {
            // Upload is triggered even when submit returns null, which happens after an earlier
            // submit or a failure. With uploadIntervalMillis == 0, submit has already queued its
            // own upload, so this queues a second one.
            val job = submit()
            DataTrackingSDKV2.scope.launch {
                runCatching {
                    job?.join()
                    DataTrackingSDKV2.triggerUpload()
                }.onFailure {
                    TrackingLog.e(
                        "DataTrackSDK_V2",
                        "submitRealTime launch failed",
                        it
                    )
                }
            }
        }.onFailure { TrackingLog.e("DataTrackSDK_V2", "submitRealTime failed", it) }
    }
    //endregion
}
