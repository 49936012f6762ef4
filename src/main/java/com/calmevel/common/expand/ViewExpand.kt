package com.calmevel.common.expand

import android.view.View
import android.view.ViewGroup
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse as zhbNullAsFalse

/**
 * Sets the given margins (px) and keeps the others; start/end also set the relative margins.
 */
fun View.setMargin(
    left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null,
    start: Int? = null, end: Int? = null
) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { lp.leftMargin = it }
    top?.let { lp.topMargin = it }
    right?.let { lp.rightMargin = it }
    bottom?.let { lp.bottomMargin = it }
    start?.let { lp.marginStart = it }
    end?.let { lp.marginEnd = it }
    layoutParams = lp
}

/**
 * Sets the layout width and height (px or MATCH_PARENT / WRAP_CONTENT).
 */
fun View.size(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

/**
 * Runs the block and swallows any exception it throws (logged), so one bad message cannot break
 * the caller's loop or observer.
 */
fun safeExecute(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Null reads as false. The one copy lives in zuhaobao's KtExpandKt; this name points at it.
 */
fun Boolean?.nullAsFalse(): Boolean = zhbNullAsFalse()
