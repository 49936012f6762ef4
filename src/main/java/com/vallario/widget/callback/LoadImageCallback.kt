package com.vallario.widget.callback

/**
 * The outcome of one image load.
 */
interface LoadImageCallback {

    fun onLoadFailure(exception: Exception?, url: String?)

    fun onLoadSucceed()
}
