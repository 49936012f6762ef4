/*
 * Loads a URL into one ImageView, either through a loader set on WidgetLibrary's config or, when
 * none is set, directly with Glide. The Glide path skips the request when the view's context is
 * missing or belongs to a finishing or destroyed Activity. It then builds a bitmap transformation
 * chain with optional blur and reports the outcome to the given LoadImageCallback through an
 * OnLoadingImageListener.
 */
package com.vallario.widget.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.vallario.widget.WidgetLibrary
import com.vallario.widget.callback.LoadImageCallback
import com.vallario.widget.callback.OnLoadingImageListener
import com.vallario.widget.image.transformation.BlurTransformation
import com.vallario.widget.image.transformation.EmptyTransformation

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.load.MultiTransformation

class LoadImageHelper(val view: ImageView) {

    /**
     * Last requested URL, never null. The failure callback reads it when it fires, so it reports
     * whichever URL was set most recently.
     */
    private var imageUrl = ""

    /**
     * Cross-fades over animDuration milliseconds when anim is true; otherwise turns off Glide's
     * transition entirely.
     */
    private fun getIsLoadAnim(anim: Boolean, animDuration: Int): DrawableTransitionOptions =
        if (anim) {
            DrawableTransitionOptions.withCrossFade(animDuration)
        } else {
            DrawableTransitionOptions().dontTransition()
        }

    fun load(
        url: String?,
        loadingRes: Int,
        errorRes: Int,
        animDuration: Int,
        loadAnim: Boolean,
        isLoadRealSize: Boolean,
        blurRadius: Float = 0f,
        callback: LoadImageCallback
    ) {
        // A null URL becomes an empty string before it reaches either loader.
        this.imageUrl = url ?: ""
        // When a custom loader is configured it does all the work: blurRadius, animDuration and
        // isLoadRealSize are not passed to it.
        if (WidgetLibrary.config?.loadImageModel != null) {
            WidgetLibrary.config?.loadImageModel?.loadImage(
                view,
                imageUrl,
                loadingRes,
                errorRes,
                loadAnim,
                callback
            )
        } else {
            if (view.context == null) {
                return
            }
            // No load is started for an Activity that is finishing or destroyed, and the view
            // keeps whatever it already shows.
            if (view.context is Activity && (view.context as Activity).isFinishing) {
                return
            }
            if (view.context is Activity && (view.context as Activity).isDestroyed) {
                return
            }
            val list = mutableListOf<Transformation<Bitmap>>()
            // EmptyTransformation keeps the list non-empty for MultiTransformation even when no
            // blur is wanted.
            list.add(EmptyTransformation())
            // Blur is added only for positive radii, so 0f or -2f leave the EmptyTransformation
            // alone.
            if (blurRadius > 0) {
                list.add(BlurTransformation(view.context, blurRadius))
            }
            var requestOptions = RequestOptions.bitmapTransform(MultiTransformation(list))
            if (isLoadRealSize) {
                // Int.MIN_VALUE requests the original image size
                requestOptions = requestOptions.override(Int.MIN_VALUE, Int.MIN_VALUE)
            }
            Glide.with(view)
                .load(imageUrl)
                .placeholder(loadingRes)
                .error(errorRes)
                .listener(object : OnLoadingImageListener() {
                    override fun onLoadImageFailed(exception: GlideException?) {
                        callback.onLoadFailure(exception, imageUrl)
                    }

                    override fun onLoadImageSucceed(drawable: Drawable?) {
                        callback.onLoadSucceed()
                    }
                })
                .apply(requestOptions)
                .transition(getIsLoadAnim(loadAnim, animDuration))
                .into(view)
        }
    }

    /**
     * Loads the placeholder resource straight through Glide, bypassing the custom loader,
     * transformations and callback.
     */
    fun loadDefault(loadingRes: Int) {
        Glide.with(view).load(loadingRes).into(view)
    }


}
