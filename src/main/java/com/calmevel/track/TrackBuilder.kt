/*
 * Collects tracking fields through chained setters, then submit stores them as one JSON row and
 * triggers an upload. Business fields are nested as a JSON string under the key "param". The
 * session id and timestamp are added on the IO coroutine just before the row is built.
 */
package com.calmevel.track

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.calmevel.track.enums.TrackPriority
import com.calmevel.track.enums.TrackType
import com.calmevel.track.room.TrackEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackBuilder {
  private val params = HashMap<String, Any>()
  private val businessParams = HashMap<String, Any>()
  private var trackType: Int = TrackType.系统埋点.type
  private var trackPriority: Int = TrackPriority.中.priority

  fun addBusinessParams(key: String, value: Any?): TrackBuilder {
    businessParams[key] = value ?: ""
    return this
  }

  fun addParams(key: String, value: Any?): TrackBuilder {
    params[key] = value ?: ""
    return this
  }

  fun setTrackPriority(priority: TrackPriority): TrackBuilder {
    trackPriority = priority.priority
    return this
  }

  fun setTrackType(type: TrackType): TrackBuilder {
    trackType = type.type
    return this
  }

  fun submit() {
    try {
      // Infix and binds tighter than >, so this is a bitwise mask check: logLevel 5 with type 4
      // gives 4 > 0 and records, while the default logLevel 0 records nothing.
      if (TrackSDK.logLevel and trackType > 0) {
        LogUtils.wTag(TrackSDK.TAG, "当前埋点级别开关已打开，添加日志 trackType:$trackType")
        if (businessParams.isNotEmpty()) {
          val businessStr = GsonUtils.toJson(businessParams)
          params["param"] = businessStr
        }
        TrackSDK.scope.launch(Dispatchers.IO) {
          try {
            addParams("sessionId", TrackSDK.sessionId)
            addParams("bhvTimestamp", System.currentTimeMillis())
            val trackEntity = TrackEntity(
              trackType = trackType,
              trackPriority = trackPriority,
              jsonData = GsonUtils.toJson(params)
            )
            // If init has not run, the dao is null and nothing is stored, yet the upload below
            // still fires.
            TrackSDK.trackDao?.insertData(trackEntity)
          } catch (e: Exception) {
            e.printStackTrace()
            // A failed insert skips the upload, and upload errors are caught separately.
            return@launch
          }
          try {
            TrackSDK.triggerUpload()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      } else {
        LogUtils.wTag(TrackSDK.TAG, "当前埋点级别开关已关闭，跳过 trackType:$trackType")
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
