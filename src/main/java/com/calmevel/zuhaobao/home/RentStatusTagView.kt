package com.calmevel.zuhaobao.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The rent-status label of an account card; operatorName is the label shown.
 */
class RentStatusTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var operatorName: String? = null
        set(value) {
            field = value
            text = value
        }
}
