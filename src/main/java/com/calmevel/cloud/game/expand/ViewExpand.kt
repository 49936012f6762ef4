/*
 * Styles views with rounded GradientDrawable backgrounds and looks up child views inside the Haima
 * video view. Color arguments are resource ids that are resolved through the view's context. The
 * video-view lookups print and swallow exceptions, returning null instead.
 */
package com.calmevel.cloud.game.expand

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.calmevel.cloud.game.R
import com.calmevel.cloud.game.view.CloudGameView
import com.haima.hmcp.widgets.HmcpVideoView

/**
 * 添加背景
 * @receiver View
 * @param radius Float
 */
fun View.addBtnBackground(radius: Float) {
    addBtnBackground(radius, R.color.color_FF8A00)
}

/**
 * 添加边框
 * @receiver View
 * @param color Int
 * @param radius Float
 */
fun View.addBorder(radius: Float, color: Int, width: Int) {
    // Each call builds a new drawable and replaces the whole background, so a border set after a
    // fill removes that fill.
    GradientDrawable().apply {
        cornerRadius = radius
        setStroke(width, ContextCompat.getColor(context, color))
        background = this
    }
}

fun View.addBtnBackground(radius: Float, color: Int) {
    GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, color))
        cornerRadius = radius
        background = this
    }
}



/**
 * Returns null when no child has that id or when the lookup throws.
 */
fun HmcpVideoView.getCloudGameView(): CloudGameView? {
    return try {
        this.findViewById<CloudGameView>(R.id.cloudGameCustomView)
    } catch(e:Exception) {
        e.printStackTrace()
        null
    }
}

fun <T : View> HmcpVideoView.getViewById(id: Int): T? {
    return try {
        this.findViewById<T>(id)
    } catch(e:Exception) {
        e.printStackTrace()
        null
    }
}

fun View.getColor(color: Int): Int {
    return ContextCompat.getColor(context, color)
}
