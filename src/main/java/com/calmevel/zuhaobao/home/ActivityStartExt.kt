package com.calmevel.zuhaobao.home

import android.app.Activity
import android.content.Intent

/**
 * Starts activity T for a result; block fills the intent (extras) before it is sent.
 */
inline fun <reified T : Activity> Activity.ctStartForResult(requestCode: Int, block: Intent.() -> Unit = {}) {
    startActivityForResult(Intent(this, T::class.java).apply(block), requestCode)
}
