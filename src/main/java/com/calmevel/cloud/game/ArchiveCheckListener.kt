/*
 * Turns the SDK's archive check into a coroutine result: an existing archive resumes the waiting
 * continuation with 0, while no archive or a failed query resumes it with a CloudGameException
 * (NO_FILE_ERROR or FIND_FILE_ERROR).
 */
package com.calmevel.cloud.game

import com.calmevel.cloud.game.base.CloudGameException
import com.haima.hmcp.listeners.OnSaveGameCallBackListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ArchiveCheckListener(private var isResume: Boolean, private var it: Continuation<Any?>) : OnSaveGameCallBackListener {
    override fun fail(msg: String?) {
        // The flag lets only the first callback count, because resuming a continuation a second
        // time throws.
        if (!isResume) {
            it.resumeWithException(CloudGameException(CloudGameException.FIND_FILE_ERROR, "查询到存档信息失败:$msg"))
            isResume = true
        }
    }

    override fun success(archive: Boolean) {
        if (archive) {
            if (!isResume) {
                it.resume(0)
                isResume = true
            }
        } else {
            if (!isResume) {
                it.resumeWithException(CloudGameException(CloudGameException.NO_FILE_ERROR, "未查询到存档信息"))
                isResume = true
            }
        }
    }
}
