package com.vallario.result.api

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

/**
 * Registers the contract with the activity when constructed (so before the activity starts), and
 * passes each result to the callback of the latest launch.
 */
open class BaseResultApi<I, O>(
    val activity: AppCompatActivity,
    contract: ActivityResultContract<I, O>
) {

    private var callback: ActivityResultCallback<O>? = null

    private val launcher: ActivityResultLauncher<I> =
        activity.registerForActivityResult(contract) { callback?.onActivityResult(it) }

    fun launch(input: I?, callback: ActivityResultCallback<O>) {
        this.callback = callback
        @Suppress("UNCHECKED_CAST")
        launcher.launch(input as I)
    }
}
