/*
 * Runs the given callback on a ThreadUtils background thread, and ignores the empty-string result
 * along with the success, cancel and fail hooks.
 */
package com.library.im.task

import com.blankj.utilcode.util.ThreadUtils

class ReconnectTask(val callback: () -> Unit) : ThreadUtils.Task<String>() {

    @Throws(Throwable::class)
    override fun doInBackground(): String = "".also {
        callback()
    }

    override fun onSuccess(result: String?) {

    }

    override fun onCancel() {

    }

    override fun onFail(t: Throwable?) {

    }
}
