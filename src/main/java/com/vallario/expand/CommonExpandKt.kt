package com.vallario.expand

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.google.gson.Gson
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Runs the block and only logs what it throws.
 */
fun safetyExecute(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Resumes only a continuation still waiting: a cancelled or already resumed one is left as is.
 */
fun <T> Continuation<T>.safeResume(value: T) {
    if (this is CancellableContinuation && !isActive) return
    try {
        resume(value)
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
}

/**
 * Null when the text is not JSON of that type.
 */
fun <T> String.fromJson(clazz: Class<T>): T? = try {
    Gson().fromJson(this, clazz)
} catch (e: Exception) {
    null
}

/**
 * "#RRGGBB" or "#AARRGGBB" to a colour; null for any other text.
 */
fun String.toColor(): Int? = try {
    Color.parseColor(this)
} catch (e: IllegalArgumentException) {
    null
} catch (e: IndexOutOfBoundsException) {
    null
}

fun Context.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Shows text with every occurrence of keyword in the given colour; an empty keyword colours
 * nothing.
 */
fun TextView.stringToHighLight(text: String, keyword: String, ignoreCase: Boolean, @ColorRes color: Int) {
    val span = SpannableString(text)
    if (keyword.isNotEmpty()) {
        var start = text.indexOf(keyword, 0, ignoreCase)
        while (start >= 0) {
            span.setSpan(
                ForegroundColorSpan(context.getResColor(color)), start, start + keyword.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(keyword, start + keyword.length, ignoreCase)
        }
    }
    this.text = span
}

/**
 * Shrinks the text between min and max sp, in steps of step sp, to fit the view.
 */
fun TextView.autoSize(min: Int, max: Int, step: Int) {
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, min, max, step, TypedValue.COMPLEX_UNIT_SP)
}

/**
 * Calls back with the whole text after every change.
 */
fun TextView.addTextChangeCallback(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            callback(s?.toString() ?: "")
        }
    })
}
