/*
 * Provides View extensions that resize a view by writing into its existing layout params, and a
 * click listener that drops clicks arriving too soon after the last one it accepted.
 */
package com.vallario.expand

import android.view.View

fun View.changeHeight(height: Int) {
    // The view must already have layout params, usually from being added to a parent; otherwise
    // this throws.
    val layoutParams = this.layoutParams
    layoutParams.height = height
    // Assigning the params back makes the view request a new layout. Changing the field alone
    // would not.
    this.layoutParams = layoutParams
}

fun View.changeWidth(width: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
}

fun View.changeSize(width: Int, height: Int) {
    val layoutParams = this.layoutParams
    layoutParams.width = width
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun View.setSafeClickListener(
    interval: Long = 1000,
    onClick: (View) -> Unit,
) {
    setOnClickListener(object : View.OnClickListener {

        // Each listener keeps its own time, starting at 0, so the first click always passes.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // With interval 1000, clicks at t and t+400 ms run once, and a click at t+1000 runs
            // again. Rejected clicks leave the time unchanged.
            if ((currentTimeMillis - lastClickTime) >= interval) {
                lastClickTime = currentTimeMillis
                onClick.invoke(v)
            }
        }

    })
}
