/*
 * A full-screen floating view whose close button calls
 * LaunchGame.windowManage.dismissFullScreenFloatWindow.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame

class FullScreenFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val TAG = "FullScreenFloatWindow"
    }

    init {
        inflate(context, R.layout.float_full_screen, this)

        findViewById<View>(R.id.closeBtn)!!.setOnClickListener {
            LaunchGame.windowManage.dismissFullScreenFloatWindow()
        }

        // A clickable, focusable root takes taps on its empty areas itself, so they do not reach
        // views behind it.
        isClickable = true
        isFocusable = true
    }
}
