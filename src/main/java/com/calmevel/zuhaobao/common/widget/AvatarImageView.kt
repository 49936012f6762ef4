/*
 * A FrameLayout wraps an inflated avatar layout. Its image view shows either a remote image loaded
 * as a circle through GlideManager or a drawable resource.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.ViewAvatarLayoutBinding

class AvatarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false, so init must add the root itself; reading viewBinding in
     * init triggers the inflation.
     */
    private val viewBinding: ViewAvatarLayoutBinding by lazy {
        ViewAvatarLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }

    init {
        addView(viewBinding.root)
    }

    /**
     * A null url leaves the current image unchanged; otherwise base_ic_default_avatar is passed as
     * the third argument to loadCircleImage.
     */
    fun setAvatar(url: String?) {
        url?.let {
            GlideManager.loadCircleImage(
                url,
                viewBinding.imgAvatar,
                R.drawable.base_ic_default_avatar
            )
        }

    }

    fun setImageResource(@DrawableRes resId: Int) {
        viewBinding.imgAvatar.setImageResource(resId)
    }


}
