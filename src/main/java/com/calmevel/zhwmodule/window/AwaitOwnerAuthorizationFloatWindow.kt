/*
 * Floating view with a time text and a close button, like the assist window but without a banner.
 * The constructor inflates the layout and binds both views. updateTime changes the text, and
 * tapping close passes TAG to LaunchGame.windowManage.closeFloat.
 */
package com.calmevel.zhwmodule.window

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.game.LaunchGame

class AwaitOwnerAuthorizationFloatWindow : FrameLayout, View.OnClickListener {
    private val timeView: TextView
    private val closeFloatBtn: ImageView

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.module_zhw_float_await_owner_authorization, this)
        timeView = findViewById<TextView>(R.id.timeView)!!
        closeFloatBtn = findViewById<ImageView>(R.id.closeFloatBtn)!!
        closeFloatBtn.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.closeFloatBtn) {
            LaunchGame.windowManage.closeFloat(context, TAG)
        }
    }

    /**
     * Null input leaves the current text unchanged, while any non-null string, even an empty one,
     * replaces it.
     */
    fun updateTime(time : String?) {
        time?.let {
            timeView.text = it
        }
    }

    companion object{
        const val TAG = "AwaitOwnerAuthorizationFloatWindow"
    }
}
