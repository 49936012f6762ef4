/*
 * Draws a 1dp line over the RecyclerView under each attached child except the last, inset 12dp on
 * both sides, in the color_collect_line colour. Because it draws in onDrawOver, the lines appear
 * on top of the item views.
 */
package com.calmevel.zuhaobao.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmevel.zuhaobao.R

class RechargeRecordItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    // 配置画笔
    private val paint by lazy {
        // Created on the first draw and reused on every later frame.
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.color_collect_line)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // getDimension returns pixels already scaled for the screen density.
        val dp12 = parent.context.resources.getDimension(com.vallario.dimens.R.dimen.dp_12)
        val dp1 = parent.context.resources.getDimension(com.vallario.dimens.R.dimen.dp_1)
        // The range stops before the last attached child; with 0 or 1 children it is empty and
        // nothing is drawn, and with 5 children lines appear under indices 0 to 3.
        for (index in 0..< childCount - 1) {
            val childView = parent.getChildAt(index)
            val left = childView.left + dp12
            val top = childView.bottom
            val right = childView.right - dp12
            val bottom = top + dp1
            c.drawRect(left, top.toFloat(), right, bottom, paint)
        }
    }

}
