/*
 * Provides a detail-page top bar whose layout holds two copies of the back, share and service
 * icons. Each pair of icons forwards to the same nullable handler. alphaTransition fades the
 * placeholder and the title together, while setTitleAlpha changes only the title.
 */
package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.AttrRes

import com.calmevel.zuhaobao.databinding.ViewAccountDetailNaviBinding

class AccountDetailNavigationView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defAttr: Int = 0
) : FrameLayout(context, attributeSet, defAttr) {
    /**
     * Although lazy, this is first read in init, so inflation happens during construction.
     * attachToRoot is false because init adds the root itself.
     */
    private val viewBinding by lazy {
        ViewAccountDetailNaviBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * The setter only touches the views when the value changes. Assigning 0f first therefore
     * leaves the views at their layout alpha.
     */
    var alphaTransition: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                updateAlpha(value)
            }
        }

    init {
        addView(viewBinding.root)
        viewBinding.let {
            it.ivNaviBack.setOnClickListener {
                backHandler?.invoke()
            }
            it.ivBack.setOnClickListener {
                backHandler?.invoke()
            }
            it.ivNaviShare.setOnClickListener {
                shareHandler?.invoke()
            }
            it.ivShare.setOnClickListener {
                shareHandler?.invoke()
            }
            it.ivService.setOnClickListener {
                customerServiceHandler?.invoke()
            }
            it.ivNaviService.setOnClickListener {
                customerServiceHandler?.invoke()
            }
        }

    }

    private fun updateAlpha(alpha: Float) {
        viewBinding.clPlaceholder.alpha = alpha
        viewBinding.tvDefaultInfo.alpha = alpha

    }

    /**
     * This writes the title's alpha directly without updating alphaTransition. A later distinct
     * alphaTransition value overwrites it.
     */
    fun setTitleAlpha(alpha: Float) {
        viewBinding.tvDefaultInfo.alpha = alpha
    }


    /**
     * The handlers are read at click time, so hosts can assign them after construction. While a
     * handler is null, a click does nothing.
     */
    var backHandler: (() -> Unit)? = null
    var shareHandler: (() -> Unit)? = null
    var customerServiceHandler: (() -> Unit)? = null
}
