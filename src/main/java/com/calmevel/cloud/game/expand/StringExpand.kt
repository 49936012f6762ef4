package com.calmevel.cloud.game.expand

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Base64

/**
 * Colours every occurrence of [keyWord] in this text with [color] (a colour value, not a resource
 * id). An empty key word leaves the text plain.
 */
fun String.findKeyWord(keyWord: String?, color: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    if (keyWord.isNullOrEmpty()) return builder
    var start = indexOf(keyWord)
    while (start >= 0) {
        builder.setSpan(ForegroundColorSpan(color), start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(keyWord, start + keyWord.length)
    }
    return builder
}

/**
 * Encodes business data for the cloud game message: UTF-8 bytes as Base64 on one line.
 */
fun String.encryptData(): String =
    Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
