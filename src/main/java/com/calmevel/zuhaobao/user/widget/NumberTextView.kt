/*
 * Text view that applies the gotham_medium.otf asset font whether it is built from code or
 * inflated from XML.
 */
package com.calmevel.zuhaobao.user.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class NumberTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode) {
            val typeface = Typeface.createFromAsset(context.assets, "fonts/gotham_medium.otf")
            if (typeface != null) setTypeface(typeface)
        }
    }
}
