/*
 * Plain loading overlay that only inflates its layout. It has no bindings or listeners, and its
 * TAG is "Loading" rather than the class name.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calmevel.zhwmodule.R

class LoadingFloatWindow : FrameLayout {

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_loading, this)
    }

    companion object{
        const val TAG = "Loading"
    }
}
