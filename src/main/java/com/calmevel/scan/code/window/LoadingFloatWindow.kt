package com.calmevel.scan.code.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.calmevel.scan.code.login.R

/**
 * Loading float view that only inflates its layout. WindowManage shows it under the tag "Loading".
 */
class LoadingFloatWindow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.float_loading, this)
    }

    companion object {
        const val TAG = "Loading"
    }
}
