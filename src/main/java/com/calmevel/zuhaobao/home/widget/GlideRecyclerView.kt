/*
 * RecyclerView that records in isInertiaSwiping whether it is still moving on its own after a
 * fling, so other code can read that state.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class GlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) :
    RecyclerView(context, attributeSet) {
    var isInertiaSwiping: Boolean = false

    /**
     * The flag is true only in SCROLL_STATE_SETTLING; finger dragging and coming to rest both
     * reset it to false, and it starts false.
     */
    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_IDLE -> {
                        isInertiaSwiping = false
                    }
                    SCROLL_STATE_DRAGGING -> {
                        isInertiaSwiping = false
                    }
                    SCROLL_STATE_SETTLING -> {
                        isInertiaSwiping = true
                    }
                }
            }
        })
    }
}
