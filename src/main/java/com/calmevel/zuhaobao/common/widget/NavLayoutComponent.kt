/*
 * Builds a title bar from a status bar strip, a back area, a title, a right text button and a
 * right image. It is set up once from XML attributes in initAttrs and adjusted later through the
 * setters. The back area calls the host Activity's onBackPressed until setLeftClickListener
 * replaces that listener. Background colour and tint go to child views, not to the frame itself.
 */
package com.calmevel.zuhaobao.common.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat
import com.calmevel.scan.code.login.R
import com.calmevel.zuhaobao.R.styleable
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ComponentNavLayoutBinding

class NavLayoutComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding by lazy {
        ComponentNavLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Read on each tvRight click, so a callback set after init still takes effect. While it is
     * null, clicks do nothing.
     */
    private var rightListener: (() -> Unit)? = null

    init {
        addView(viewBinding.root)
        viewBinding.viewLeft.setOnClickListener {
            (context as Activity).onBackPressed()
        }
        viewBinding.tvRight.setOnClickListener {
            rightListener?.invoke()
        }


        initAttrs(attrs)
    }


    /**
     * Each missing attribute falls back to a default: the back icon and status bar are shown, the
     * background is core_nav_bar_bg, the right text colour is core_nav_right_text and the tint is
     * black.
     */
    private fun initAttrs(attrs: AttributeSet?) {
        val ta =
            getContext().obtainStyledAttributes(
                attrs,
                styleable.NavLayoutComponent,
            )
        try {
            val title = ta.getString(styleable.NavLayoutComponent_nlc3Title)
            if (null != title) {
                viewBinding.tvTitle.text = title
            }

            val showBack: Boolean = ta.getBoolean(styleable.NavLayoutComponent_nlc5ShowBack, true)
            viewBinding.ivBack.visibility = (if (showBack) VISIBLE else GONE)

            val showBar = ta.getBoolean(styleable.NavLayoutComponent_nlc8ShowStatusBar, true)
            viewBinding.viewStateBar.visibility = (if (showBar) VISIBLE else GONE)


            val splitLineVisible = ta.getBoolean(styleable.NavLayoutComponent_nlc7ShowSplitLine, true)
            val showTitleBar = ta.getBoolean(styleable.NavLayoutComponent_nlc6ShowTitleBar, true)
            val bg =
                ta.getColor(styleable.NavLayoutComponent_nlc0Background, ColorResolver.resolveColor(getContext(), R.color.core_nav_bar_bg))
            viewBinding.viewStateBar.setBackgroundColor(bg)
            viewBinding.titleContain.setBackgroundColor(bg)

            val rightText = ta.getString(styleable.NavLayoutComponent_nlc2RightText)
            // Right text is shown only when it is non-empty. Otherwise tvRight keeps the
            // visibility set by its layout.
            if (rightText != null && rightText.isNotEmpty()) {
                viewBinding.tvRight.text = rightText
                viewBinding.tvRight.visibility = View.VISIBLE
            }
            val textRightColor = ta.getColor(
                styleable.NavLayoutComponent_nlc1RightTextColor,
                ColorResolver.resolveColor(getContext(), R.color.core_nav_right_text)
            )
            viewBinding.tvRight.setTextColor(textRightColor)

            // The XML tint colours only the back icon and the title. ivRight is tinted only
            // through setTintColor.
            val tintColor = ta.getColor(
                styleable.NavLayoutComponent_nlc9Tint,
                ColorResolver.resolveColor(getContext(), R.color.black)
            )
            ImageViewCompat.setImageTintList(
                viewBinding.ivBack,
                ColorStateList.valueOf(tintColor)
            )
            viewBinding.tvTitle.setTextColor(tintColor)

            // With no attribute the id is 0, and setImageResource(0) leaves ivRight without a
            // drawable.
            val rightImgIcon =
                ta.getResourceId(styleable.NavLayoutComponent_nlc4RightImg, 0)
            viewBinding.ivRight.setImageResource(rightImgIcon)
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            ta.recycle()
        }
    }

    fun getTitle(): String {
        return viewBinding.tvTitle.text.toString()
    }

    /**
     * Paints the status bar strip and the title container, the same two views that nlc0Background
     * colours. The frame's own background stays unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        viewBinding.viewStateBar.setBackgroundColor(color)
        viewBinding.titleContain.setBackgroundColor(color)
    }

    fun setLeftClickListener(onClickListener: View.OnClickListener?) {
        viewBinding.viewLeft.setOnClickListener(onClickListener)
    }

    fun setRightClickListener(listener: (() -> Unit)) {
        this.rightListener = listener
    }

    /**
     * Passing null still installs a listener, so ivRight responds to clicks but does nothing.
     */
    fun setRightImageClick(click: (() -> Unit)? = null) {
        viewBinding.ivRight.setOnClickListener {
            click?.invoke()
        }
    }

    fun setRightImageVisible(isVisible: Boolean) {
        viewBinding.ivRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * An empty title hides tvRight, whereas initAttrs leaves it untouched.
     */
    fun setRightTitle(title: String) {
        if (title != null && title.isNotEmpty()) {
            viewBinding.tvRight.text = title
            viewBinding.tvRight.visibility = View.VISIBLE
        } else {
            viewBinding.tvRight.visibility = View.GONE
        }
    }

    /**
     * Expects a colour resource id, not a colour value. It is resolved once for each of the back
     * icon, the right image and the title.
     */
    fun setTintColor(@ColorRes color: Int) {
        ImageViewCompat.setImageTintList(
            viewBinding.ivBack,
            ColorStateList.valueOf(ColorResolver.resolveColor(context, color))
        )
        ImageViewCompat.setImageTintList(
            viewBinding.ivRight,
            ColorStateList.valueOf(ColorResolver.resolveColor(context, color))
        )
        viewBinding.tvTitle.setTextColor(ColorResolver.resolveColor(context, color))
    }

    fun setTitle(title: String?) {
        if (title != null) {
            viewBinding.tvTitle.text = title
        }
    }
}
