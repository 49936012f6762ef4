/*
 * Shows a title and an owned-versus-total count in a view inflated from
 * ViewHeaderPropCountBinding; callers fill it through config.
 */
package com.calmevel.zuhaobao.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.calmevel.zuhaobao.databinding.ViewHeaderPropCountBinding

class AccountPropCountDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching so that init can add the root exactly once.
     */
    private val viewBinding by lazy {
        ViewHeaderPropCountBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * Null arguments become empty text. For example, owner "3" and all "10" show "3" and "/10",
     * and a null all still shows "/".
     */
    fun config(title: String?, owner: String?, all: String?) {
        viewBinding.tvTitle.text = title ?: ""
        viewBinding.tvOwnerCount.text = owner ?: ""
        viewBinding.tvAllCount.text = "/${all ?: ""}"
    }

}
