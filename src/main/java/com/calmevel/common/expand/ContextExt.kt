package com.calmevel.common.expand

import android.app.Activity
import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getAppColor(@ColorRes color: Int) = ContextCompat.getColor(this, color)

/**
 * Inside this body, isDestroyed refers to the Activity member, not this extension, so it does not
 * recurse. Null and non-Activity contexts always give false.
 */
fun Context?.isDestroyed() = this is Activity && (isFinishing || isDestroyed)

/**
 * A context whose resources are not scaled by AutoSize (toasts and float windows keep the system
 * density).
 */
fun Context.cancelAutoSize(): Context = app.util.AutoSizeContexts.wrapContext(this)
