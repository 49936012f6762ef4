package com.calmevel.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.calmevel.common.R

/**
 * A blocking "loading" dialog over the current screen (layout view_loading_widget), with an
 * optional message; it cannot be cancelled by the user, only dismissed by the caller.
 */
class LoadingView(context: Context) : Dialog(context) {
    private val msgView: TextView

    init {
        setContentView(R.layout.view_loading_widget)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        msgView = findViewById<TextView>(R.id.loadingMsg)!!
    }

    fun setMsg(msg: String?) {
        msgView.text = msg ?: ""
        msgView.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
