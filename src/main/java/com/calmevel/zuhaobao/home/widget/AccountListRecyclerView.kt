/*
 * A RecyclerView that tracks its own scroll state through a listener it adds to itself.
 * isScrolling is true in any state other than idle, and isInertiaSwiping is true only while
 * settling, meaning the list moves with no finger down, such as after a fling. getVisiblePosition
 * hands back the visible adapter positions.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.extension.visibleAdapterPositions

class AccountListRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    var isScrolling = false
    var isInertiaSwiping = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Dragging and settling both count as scrolling, so a fling stays true for
                // isScrolling until the list stops.
                isScrolling = newState != SCROLL_STATE_IDLE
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


    fun getVisiblePosition(): List<Int> {
        // Any exception from the extension is printed and turned into an empty list, so callers
        // never need their own try.
        return try {
            visibleAdapterPositions()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }


}
