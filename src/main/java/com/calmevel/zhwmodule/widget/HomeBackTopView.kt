/*
 * Provides a 40 dp back-to-top image button that slides in from its right once a RecyclerView has
 * scrolled more than 100 px down, and hides again when the list goes back within that distance.
 * Clicking smooth-scrolls the list to position 0. When an AppBarLayout has been set, a one-shot
 * listener waits for the scroll to go idle, then runs onBackTopCallback, expands the app bar and
 * removes itself. setRecyclerView must be called for either behaviour to work, and setAppBarLayout
 * must be called before the click for the app bar step to happen.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zhwmodule.R
import com.google.android.material.appbar.AppBarLayout
import com.vallario.expand.getDp

class HomeBackTopView : AppCompatImageView {
    private var recyclerView: RecyclerView? = null
    private var appBarLayout: AppBarLayout? = null
    var onBackTopCallback: (() -> Unit)? = null

    private val scrollListener = ScrollListener()

    init {
        layoutParams = ViewGroup.LayoutParams(40.getDp(), 40.getDp())
        setImageResource(R.drawable.icon_back_top)
        isClickable = true
        setOnClickListener {
            recyclerView?.smoothScrollToPosition(0)
            if (appBarLayout != null) {
                // Registered only for this back-to-top scroll; ScrollListener removes itself at
                // the first idle state.
                recyclerView?.addOnScrollListener(scrollListener)
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet)

    fun setAppBarLayout(layout: AppBarLayout) {
        appBarLayout = layout
    }

    private fun hide() {
        // The early return stops repeated onScrolled calls from restarting the animation on every
        // frame.
        if (visibility == View.GONE) return
        visibility = GONE
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            duration = 600
            startAnimation(this)
        }
    }

    internal fun removeOnScrollListener() {
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    private fun show() {
        if (visibility == View.VISIBLE) return
        visibility = VISIBLE
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            duration = 600
            startAnimation(this)
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of dy since registration that is never reset, so it tracks the offset
            // from where the list stood when setRecyclerView ran. For example, scrolling 150 px
            // down and then 60 px up leaves 90 and hides the button.
            var distance = 0

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                distance += dy
                if (distance > 100) {
                    show()
                } else {
                    hide()
                }
            }
        })
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onBackTopCallback?.invoke()
                appBarLayout?.setExpanded(true, true)
                removeOnScrollListener()
            }
        }
    }
}
