/*
 * Subclasses FlexboxLayoutManager, passes each constructor's arguments unchanged to the parent,
 * and overrides only how layout params are converted from other params.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * @Description: generateLayoutParams始终返回FlexboxLayoutManager的LayoutParams
 */
class SafeFlexboxLayoutManager : FlexboxLayoutManager {
    constructor(context: Context) : super(context)

    constructor(context: Context,flexDirection: Int) : super(context,flexDirection)

    constructor(context: Context,flexDirection: Int, flexWrap: Int) : super(context,flexDirection,flexWrap)

    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int,defStyleRes: Int) : super(context,attrs,defStyleAttr,defStyleRes)

    /**
     * Wraps whatever params come in, such as plain ViewGroup or RecyclerView ones, in
     * FlexboxLayoutManager.LayoutParams, so children end up holding the Flexbox params type.
     */
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return FlexboxLayoutManager.LayoutParams(lp)
    }
}
