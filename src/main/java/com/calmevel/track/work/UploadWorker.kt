package com.calmevel.track.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calmevel.track.utils.UploadUtils

/**
 * Periodic work (TrackSDK.registerUploadWork) that uploads the stored events; a failed upload is
 * retried by WorkManager.
 */
class UploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return if (UploadUtils.uploadData()) Result.success() else Result.retry()
    }
}
