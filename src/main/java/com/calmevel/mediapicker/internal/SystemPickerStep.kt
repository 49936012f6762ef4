/*
 * Runs a system picker intent once and turns its result into a list of URIs, or null when there is
 * nothing to use.
 */
package com.calmevel.mediapicker.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

internal object SystemPickerStep {
    fun parse(data: Intent?): List<Uri>? {
        if (data == null) return null

        val uris = mutableListOf<Uri>()
        val clipData = data.clipData
        if (clipData != null) {
            for (index in 0 until clipData.itemCount) {
                clipData.getItemAt(index)?.uri?.let(uris::add)
            }
        }
        // The plain data URI is read only when clipData gave no URIs.
        if (uris.isEmpty()) {
            data.data?.let(uris::add)
        }
        // An empty list becomes null, the same as a missing intent or a non-OK result.
        return uris.takeIf { it.isNotEmpty() }
    }

    fun launch(activity: FragmentActivity, intent: Intent, onDone: (List<Uri>?) -> Unit) {
        OneShotResult.launch(activity, "mp_system_picker", intent) { result ->
            onDone(
                if (result?.resultCode == Activity.RESULT_OK) parse(result.data) else null
            )
        }
    }
}
