/*
 * Shows a bottom bar with a next button and an optional previous button, inflated from its binding
 * layout. onHandler wires the click callbacks, and update sets the next label and whether the
 * previous button shows. The two calls are independent of each other.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zhwmodule.databinding.ModuleZhwViewBottomActionBinding

class BottomActionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so init must add the root itself; the first access in
     * init triggers the inflation.
     */
    private val viewBinding by lazy {
        ModuleZhwViewBottomActionBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Each call replaces both listeners; with no preAction the previous button ignores clicks.
     */
    fun onHandler(nextAction: () -> Unit, preAction: (() -> Unit)? = null) {
        viewBinding?.tvNext?.setOnClickListener {
            nextAction()
        }
        viewBinding?.tvPrevious?.setOnClickListener {
            preAction?.invoke()
        }
    }

    fun update(nextTitle: String, showPreviousBtn: Boolean = false) {
        viewBinding?.tvNext?.text = nextTitle
        if (showPreviousBtn) {
            viewBinding?.tvPrevious?.visibility = View.VISIBLE
        } else {
            viewBinding?.tvPrevious?.visibility = View.GONE
        }
    }
}
