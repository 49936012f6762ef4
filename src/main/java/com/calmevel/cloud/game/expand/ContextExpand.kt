package com.calmevel.cloud.game.expand

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

/**
 * 获取资源颜色 -> int
 * @receiver Context
 * @param color Color
 * @return Int
 */
fun Context.toColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * 获取资源颜色 -> color
 * @receiver Context
 * @param color Color
 * @return Int
 */
fun Context.toColorInt(@ColorRes color: Int): Int {
    // A null theme means theme attributes are not resolved, unlike toColor, which uses this
    // context's theme.
    return ResourcesCompat.getColor(resources, color, null)
}

/**
 * 获取Drawable资源
 * @receiver Context
 * @param id Drawable
 * @return Drawable?
 */
fun Context.toDrawable(@DrawableRes id: Int): Drawable? {
    // Returns null when no drawable can be loaded for the id.
    return ContextCompat.getDrawable(this, id)
}

/**
 * svg格式Drawable
 * @receiver Context
 * @param id Drawable
 * @return Drawable?
 */
fun Context.toSvgDrawable(@DrawableRes id: Int): Drawable? {
    // Returns null if the resource cannot be inflated as a vector drawable.
    return VectorDrawableCompat.create(resources, id, null)
}

/**
 * 获取资源颜色 -> int
 * @receiver Fragment
 * @param color Color
 * @return Int
 */

fun Fragment.toColor(@ColorRes color: Int): Int {
    // requireContext throws IllegalStateException if the fragment is not attached, so call these
    // only while attached.
    return requireContext().toColor(color)
}

/**
 * 获取资源颜色 -> color
 * @receiver Fragment
 * @param color Color
 * @return Int
 */
fun Fragment.toColorInt(@ColorRes color: Int): Int {
    return requireContext().toColorInt(color)
}

/**
 * 获取Drawable资源
 * @receiver Fragment
 * @param id Drawable
 * @return Drawable?
 */
fun Fragment.toDrawable(@DrawableRes id: Int): Drawable? {
    return requireContext().toDrawable(id)
}

/**
 * svg格式Drawable
 * @receiver Fragment
 * @param id Drawable
 * @return Drawable?
 */
fun Fragment.toSvgDrawable(@DrawableRes id: Int): Drawable? {
    return requireContext().toSvgDrawable(id)
}
