/*
 * An abstract FrameLayout base for custom views. It gives subclasses a lazy LayoutInflater and
 * sends clicks on child views, looked up by id, to a single overridable onViewClick.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

abstract class BaseCustomView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null
): FrameLayout(context,attributeSet)
{
    val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    init {
        // Called with no ids, so nothing is registered here.
        addViewClicks()
    }

    // Ids must be registered after the children exist; ids not found are skipped, and any
    // exception is rethrown as a plain Exception carrying the original.
    fun addViewClicks(vararg ids: Int) {
        try {
            ids.forEach {
                this.findViewById<View?>(it)?.setOnClickListener { v ->
                    onViewClick(v)
                }
            }
        } catch (e: Exception) {
            throw Exception("设置点击事件出错啦 error:$e")
        }
    }

    // The default does nothing; subclasses override it and tell views apart by id.
    open fun onViewClick(view: View) {
    }

}
