/*
 * Wraps Glide loading into one-call helpers for ImageViews. Each loader builds a RequestOptions
 * preset (placeholder, error image, transform, cache and priority), checks the view's context with
 * contextIsNull, then starts a load tied to that context and delivers the result into the view. No
 * state is shared between calls. The check must run before Glide.with, so no request starts for a
 * destroyed Activity. preload instead takes a Context directly, skips that check and only warms
 * Glide's caches without a view.
 */
package com.calmevel.zuhaobao.common.widget.utils

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.calmevel.zuhaobao.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.Transformation

object GlideManager {
    /**
     * Returns true when there is no context, or when it is an Activity that is already destroyed.
     * Glide.with rejects a destroyed Activity with an exception, so callers return early instead.
     * Any other Context, such as an application context, passes.
     */
    private fun contextIsNull(context: Context?): Boolean {
        context ?: let { return true }
        context.let {
            if (it is Activity) {
                return it.isDestroyed
            }
        }
        return false
    }

    //加载游戏列表Gif
    fun loadGameGif(source: String, imageView: ImageView) {
        // No transformation is applied and the frames bypass the memory cache. DATA keeps only the
        // downloaded source bytes on disk, so a repeat load decodes from disk without fetching
        // again.
        val requestOptions = RequestOptions()
            .dontTransform()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .asGif()
            .load(source)
            .placeholder(R.drawable.ic_user_header_null_gender)
            .error(R.drawable.ic_user_header_null_gender)
            .apply(requestOptions)
            .listener(object : RequestListener<GifDrawable> {
                // Returning false lets Glide go on and show the error drawable set above.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // -1: loop forever
                    resource.setLoopCount(-1)
                    // Returning false after changing the loop count lets Glide still place the GIF
                    // into the ImageView itself.
                    return false
                }

            })
            .into(imageView)
    }

    /**
     * ic_default_icon is shown both while loading and on failure, and dontAnimate drops the fade
     * when the image arrives.
     */
    fun loadIconImage(source: String, imageView: ImageView) {
        val requestOptions = RequestOptions.placeholderOf(R.drawable.ic_default_icon)
            .error(R.drawable.ic_default_icon)
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadTabBarImage(source: String, imageView: ImageView, placeHolder: Int) {
        // Nothing is shown while loading; placeHolder appears only on error or as the fallback for
        // a null model. IMMEDIATE puts these loads ahead of queued ones, and ALL caches both
        // source and transformed results on disk.
        val requestOptions = RequestOptions.errorOf(placeHolder)
            .fallback(placeHolder)
            .transform(FitCenter())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.IMMEDIATE)
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadGameImage(source: String, imageView: ImageView) {
        val requestOptions = RequestOptions.placeholderOf(R.drawable.ic_user_header_null_gender)
            .error(R.drawable.ic_user_header_null_gender)
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadCircleImage(source: String, imageView: ImageView, placeHolder: Int) {
        val requestOptions = RequestOptions.placeholderOf(placeHolder)
            .transform(CircleCrop())
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }

    /**
     * source is Any, so anything Glide's load overloads accept can be passed; radius goes
     * unchanged to RoundedCornersTransformation2.
     */
    fun loadRoundImage(source: Any, imageView: ImageView, placeHolder: Int, radius: Int) {
        val requestOptions = RequestOptions.placeholderOf(placeHolder)
            .transform(RoundedCornersTransformation2(radius))
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }


    fun loadRoundImage(source: Any, imageView: ImageView, radius: Int) {
        val requestOptions = RequestOptions.placeholderOf(R.color.white)
            .transform(RoundedCornersTransformation2(radius))
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }


    /**
     * errResId is set only as the placeholder, not through error(). A given transform replaces the
     * CenterCrop default, for example FitCenter() to avoid cropping.
     */
    fun loadImage(
        source: String,
        imageView: ImageView,
        errResId: Int,
        transform: Transformation<Bitmap> = CenterCrop()
    ) {
        val requestOptions = RequestOptions.placeholderOf(errResId)
            .transform(transform)
            .dontAnimate()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(requestOptions)
            .into(imageView)
    }

    fun loadImage(source: String, imageView: ImageView) {
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .into(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        source: String,
        imageView: ImageView,
        options: (RequestOptions.() -> RequestOptions?)? = null
    ) {
        // The defaults are a white placeholder and CenterCrop, and options can override them
        // because later calls on the same RequestOptions replace earlier ones. The lambda's return
        // value is ignored.
        val tempRequest = RequestOptions.placeholderOf(R.color.white)
            .transform(CenterCrop())
            .dontAnimate()

        // the options are applied to tempRequest in place
        options?.invoke(tempRequest)

        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .load(source)
            .apply(tempRequest)
            .into(imageView)

    }

    @JvmOverloads
    fun quickLoadAppIconWithCorner(
        path: String,
        imageView: ImageView,
        radius: Float = 12F
    ) {
        if (contextIsNull(imageView.context))
            return
        // The given radius is passed to the transformation as a whole number.
        Glide.with(imageView.context)
            .load(path)
            .transform(RoundedCornersTransformation2(radius.toInt()))
            .override(200, 200)
            .error(R.drawable.ic_default_icon)
            .placeholder(R.drawable.ic_default_icon)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)

    }

    /**
     * Uses the same FitCenter transform and ALL disk strategy as loadTabBarImage. It runs no
     * context check, so the caller must pass a context whose Activity is still alive.
     */
    fun preload(context: Context, source: String) {
        val requestOptions = RequestOptions.priorityOf(Priority.IMMEDIATE)
            .transform(FitCenter())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide.with(context)
            .load(source)
            .apply(requestOptions)
            .preload()
    }

}
