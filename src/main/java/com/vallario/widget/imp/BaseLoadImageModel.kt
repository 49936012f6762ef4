package com.vallario.widget.imp

import android.widget.ImageView
import com.vallario.widget.callback.LoadImageCallback

/**
 * Replaces the Glide loading of the image views when set in WidgetLibraryBuilder.
 */
abstract class BaseLoadImageModel {

    abstract fun loadImage(
        view: ImageView,
        url: String,
        loadingRes: Int,
        errorRes: Int,
        loadAnim: Boolean,
        callback: LoadImageCallback
    )
}
