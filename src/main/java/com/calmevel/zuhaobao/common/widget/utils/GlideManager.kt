package com.calmevel.zuhaobao.common.widget.utils

import a2.c_2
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
import i2.j_2
import i2.l_2
import i2.u_2
import r2.f_2
import r2.g_2
import s2.i_2
import y1.h_2

object GlideManager {
    /**
     * True for a null context or a destroyed Activity. Glide.with throws on a destroyed Activity,
     * so every loader checks this before calling it.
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
        val requestOptions = g_2()
            .k()
            .g0(true)
            .f(c_2.c)
        // The options are built first but used only after this check, so an early return starts no
        // request.
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .d()
            .H0(source)
            .W(R.drawable.ic_user_header_null_gender)
            .i(R.drawable.ic_user_header_null_gender)
            .a(requestOptions)
            .A0(object : f_2<GifDrawable> {
                // Returning false does not consume the failure, so Glide still shows the error
                // drawable set above.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: i_2<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                // Returning false lets the ready resource reach the view as usual after the loop
                // count is set.
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: i_2<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // -1: loop forever
                    resource?.n(-1)
                    return false
                }

            })
            .y0(imageView)
    }

    fun loadIconImage(source: String, imageView: ImageView) {
        val requestOptions = g_2.r0(R.drawable.ic_default_icon)
            .i(R.drawable.ic_default_icon)
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(requestOptions)
            .y0(imageView)
    }

    fun loadTabBarImage(source: String, imageView: ImageView, placeHolder: Int) {
        // The same placeholder id is passed to both calls, so one drawable covers both cases.
        val requestOptions = g_2.q0(placeHolder)
            .j(placeHolder)
            .j0(u_2())
            .f(c_2.a)
            .Y(Priority.IMMEDIATE)
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(requestOptions)
            .y0(imageView)
    }

    fun loadGameImage(source: String, imageView: ImageView) {
        val requestOptions = g_2.r0(R.drawable.ic_user_header_null_gender)
            .i(R.drawable.ic_user_header_null_gender)
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(requestOptions)
            .y0(imageView)
    }

    fun loadCircleImage(source: String, imageView: ImageView, placeHolder: Int) {
        val requestOptions = g_2.r0(placeHolder)
            .j0(l_2())
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(requestOptions)
            .y0(imageView)
    }

    fun loadRoundImage(source: Any, imageView: ImageView, placeHolder: Int, radius: Int) {
        val requestOptions = g_2.r0(placeHolder)
            .j0(RoundedCornersTransformation2(radius))
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .o(source)
            .a(requestOptions)
            .y0(imageView)
    }


    fun loadRoundImage(source: Any, imageView: ImageView, radius: Int) {
        // With no placeholder argument, the white colour resource is used instead.
        val requestOptions = g_2.r0(R.color.white)
            .j0(RoundedCornersTransformation2(radius))
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .o(source)
            .a(requestOptions)
            .y0(imageView)
    }


    fun loadImage(
        source: String,
        imageView: ImageView,
        errResId: Int,
        transform: h_2<Bitmap> = j_2()
    ) {
        val requestOptions = g_2.r0(errResId)
            .j0(transform)
            .g()
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(requestOptions)
            .y0(imageView)
    }

    fun loadImage(source: String, imageView: ImageView) {
        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .y0(imageView)
    }

    /**
     * 加载图片
     */
    fun loadImage(
        source: String,
        imageView: ImageView,
        options: (g_2.() -> g_2?)? = null
    ) {
        // Defaults that the caller's options can change.
        val tempRequest = g_2.r0(R.color.white)
            .j0(j_2())
            .g()

        // the options are applied to tempRequest in place
        options?.invoke(tempRequest)

        if (contextIsNull(imageView.context))
            return
        Glide.with(imageView.context)
            .p(source)
            .a(tempRequest)
            .y0(imageView)

    }

    @JvmOverloads
    fun quickLoadAppIconWithCorner(
        path: String,
        imageView: ImageView,
        radius: Float = 12F
    ) {
        if (contextIsNull(imageView.context))
            return
        // The corner radius passed to the transformation is fixed at 12, whatever radius is given.
        Glide.with(imageView.context)
            .p(path)
            .j0(RoundedCornersTransformation2(12))
            .V(200, 200)
            .i(R.drawable.ic_default_icon)
            .W(R.drawable.ic_default_icon)
            .f(c_2.d)
            .y0(imageView)

    }

    /**
     * There is no context check here, so the caller must pass a context whose Activity is not
     * destroyed.
     */
    fun preload(context: Context, source: String) {
        val requestOptions = g_2.s0(Priority.IMMEDIATE)
            .j0(u_2())
            .f(c_2.a)
        Glide.with(context)
            .p(source)
            .a(requestOptions)
            .K0()
    }

}
