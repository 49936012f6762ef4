/*
 * MaterialHeader subclass adding autoOpen, which ignores its arguments and returns false without
 * starting anything.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.MaterialHeader

class RefreshHeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : MaterialHeader(context, attributeSet) {

    fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

}
