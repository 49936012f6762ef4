/*
 * Inflates a title and an arrow image into this ConstraintLayout and takes the title from the XML
 * title attribute. The binding is created lazily on first use in the constructor and added as a
 * child; afterwards the text property and setArrow change the title and the arrow image.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.LayoutSelectArrowButtonBinding

class SelectArrowButton : ConstraintLayout {
    constructor(context: Context) : this(context,null){}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.attrs = attrs
        addView(viewBinding.root)
        attrs?.let { initAttrs(it) }
    }
    private val viewBinding by lazy {
        LayoutSelectArrowButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Runs only when the view comes with attributes, so a view built in code keeps the layout's
     * own title.
     */
    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SelectArrowButton).use {
            val text = it.getString(R.styleable.SelectArrowButton_title)
            viewBinding.titleView.text = text
        }
    }

    var text = ""
        set(value) {
            field = value
            viewBinding.titleView.text = value
        }

    val attrs: AttributeSet?

    fun setArrow(direction: ArrowDirection) {
        when(direction){
            ArrowDirection.UP -> {viewBinding.arrowImage.setImageResource(R.mipmap.arrow_top)}
            ArrowDirection.DOWN -> {viewBinding.arrowImage.setImageResource(R.mipmap.arrow_down)}
        }
    }
    enum class ArrowDirection{
        UP,DOWN
    }
}
