/*
 * A bottom toolbar with select-all, delete and clear actions. Each tap is forwarded to a nullable
 * handler property that is read at click time, so handlers can be assigned after construction, and
 * taps are ignored while a handler is unset. The owner drives the display through
 * updateDetectCount and updateSelectAll, which only change appearance and never invoke the
 * handlers.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewCollectBottomFilterToolBarBinding

class CollectBottomFilterToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewCollectBottomFilterToolBarBinding by lazy {
        ViewCollectBottomFilterToolBarBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    var onClearHandler: (() -> Unit)? = null
    var onDeleteHandler: (() -> Unit)? = null
    var onSelectAllHandler: (() -> Unit)? = null

    init {
        addView(viewBinding.root)
        // Select-all is bound to maskView, not to imgSelectIcon.
        viewBinding.maskView.setOnClickListener {
            onSelectAllHandler?.invoke()
        }
        viewBinding.tvDelete.setOnClickListener {
            onDeleteHandler?.invoke()
        }
        viewBinding.tvClear.setOnClickListener {
            onClearHandler?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDetectCount(count: Int) {
        // For example, count 3 shows "删除(3)" with the solid red background and the button enabled;
        // count 0 shows "删除(0)" with the faded bg_red_4_p40 and disables the button, so
        // onDeleteHandler cannot fire. Negative counts fall into the enabled branch.
        viewBinding.tvDelete.text = "删除(${count})"
        if (count == 0) {
            viewBinding.tvDelete.background = ColorResolver.getDrawable((R.drawable.bg_red_4_p40))
            viewBinding.tvDelete.isEnabled = false
        } else {
            viewBinding.tvDelete.background = ColorResolver.getDrawable((R.drawable.bg_red_4))
            viewBinding.tvDelete.isEnabled = true
        }
    }

    fun updateSelectAll(isSelect: Boolean) {
        // Only swaps the icon between the selected and unselected drawables; the owner keeps the
        // real selection state.
        if (isSelect) {
            viewBinding.imgSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_favor_selected
                )
            )
        } else {
            viewBinding.imgSelectIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.img_favor_unselected
                )
            )
        }
    }

}
