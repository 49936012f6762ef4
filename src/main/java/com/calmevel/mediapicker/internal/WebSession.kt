/*
 * A session that hands the picked URIs, or null on cancel, to a web ValueCallback at most once.
 */
package com.calmevel.mediapicker.internal

import android.net.Uri
import android.webkit.ValueCallback

internal class WebSession(
    private val callback: ValueCallback<Array<Uri>>?
) : PickerSession() {
    override fun cancel() = deliver(null)

    fun deliver(uris: Array<Uri>?) {
        finishOnce {
            callback?.onReceiveValue(uris)
        }
    }
}
