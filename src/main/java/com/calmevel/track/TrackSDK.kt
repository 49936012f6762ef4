/*
 * Holds the process-wide tracking state that every TrackBuilder reads. init creates a session id,
 * opens the Room database, schedules periodic uploads and starts one upload at once. Events need
 * init to run first, since the dao stays null until then.
 */
package com.calmevel.track

import android.content.Context
import androidx.room.Room
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.calmevel.track.room.TrackDao
import com.calmevel.track.room.TrackDatabase
import com.calmevel.track.utils.UploadUtils
import com.calmevel.track.work.UploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

object TrackSDK {

  const val TAG = "TrackSDK"

  private var sessionIdOrNull: String? = ""
  val sessionId: String
    get() {
      return sessionIdOrNull ?: ""
    }

  @JvmStatic
  fun init(context: Context, isOpenLog: Boolean) {
    this.isOpenLog = isOpenLog
    val session = UUID.randomUUID().toString()
    // 截取前 16 位
    sessionIdOrNull = session.replace("-", "").substring(0, 16)
    val database = Room.databaseBuilder(
      context,
      TrackDatabase::class.java, "database-track"
    ).build()

    dao = database.trackDao
    registerUploadWork(context)
    triggerUpload()
  }

  @get:JvmName("getIsOpenLog")
  var isOpenLog = false
    private set

  // 日志级别，与埋点类型按位与判断是否记录，默认 0
  var logLevel: Int = 0
    private set

  @JvmStatic
  fun setLogLevel(level: Int? = -1) {
    // -1 时不修改当前级别，null 时全级别打开
    if (level == null) {
      // -1 has every bit set, so the mask check in TrackBuilder passes for all types.
      logLevel = -1
    } else if (level != -1) {
      logLevel = level
    }
  }

  private fun registerUploadWork(context: Context) {
    // KEEP leaves an already scheduled job untouched when init runs again, so calling init twice
    // does not reset the 15 minute period.
    val periodicWorkRequest = PeriodicWorkRequestBuilder<UploadWorker>(15, TimeUnit.MINUTES)
      .build()
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
      "$TAG-upload",
      ExistingPeriodicWorkPolicy.KEEP,
      periodicWorkRequest
    )
  }

  val trackDao: TrackDao?
    get() = dao

  private var dao: TrackDao? = null

  /**
   * SupervisorJob keeps one failed insert or upload from cancelling the other coroutines in this
   * scope.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  @get:JvmName("getIsReporting")
  val isReporting = AtomicBoolean(false)
  fun triggerUpload() {
    scope.launch {
      UploadUtils.uploadData()
    }
  }

}
