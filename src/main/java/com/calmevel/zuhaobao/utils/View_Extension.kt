/*
 * Converts points to whole pixels using the view's horizontal screen density.
 */
package com.calmevel.zuhaobao.utils

import android.view.View

/**
 * Adding 0.5 rounds to nearest: 10pt at xdpi 320 gives 44.
 */
fun View.pt2Px(ptValue: Float): Int {
    // 屏幕像素密度,1英寸=72pt,1像素=1/xdpi英寸,1pt=xdpi/72 px
    return (ptValue * context.resources.displayMetrics.xdpi / 72f + 0.5).toInt()
}
