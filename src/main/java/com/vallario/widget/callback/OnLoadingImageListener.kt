/*
 * Adapts Glide's drawable RequestListener into two abstract callbacks, so subclasses see only the
 * failure exception or the loaded drawable.
 */
package com.vallario.widget.callback

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target

abstract class OnLoadingImageListener : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        onLoadImageFailed(e)
        // Returning false lets Glide go on to show the error drawable itself rather than treating
        // the failure as handled.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        onLoadImageSucceed(resource)
        // False again hands the drawable to Glide to set on the target.
        return false
    }

    abstract fun onLoadImageFailed(exception: GlideException?)

    abstract fun onLoadImageSucceed(drawable: Drawable?)

}
