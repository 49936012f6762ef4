/*
 * Shows one GameAccountBean as a tappable card. The binding is inflated detached and added as the
 * only child in init. setData then fills the cover image, title and remark, and binds a click that
 * hands the bean's route to RouterManage.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.router.RouterManage
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.databinding.ViewHomeQuickLinkBinding
import com.calmevel.zuhaobao.home.bean.GameAccountBean

class HomeQuickLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ViewHomeQuickLinkBinding by lazy {
        // Inflated with attachToRoot false, so init is the one place that adds the root to this
        // layout.
        ViewHomeQuickLinkBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    @SuppressLint("SetTextI18n")
    fun setData(info: GameAccountBean) {
        // A null gameImg is passed as an empty string, along with comm_img_default_bg for the
        // loader to use.
        GlideManager.loadImage(
            info.gameImg ?: "", viewBinding.imgCover, R.drawable.comm_img_default_bg
        )
        viewBinding.tvTitle.text = info.title
        viewBinding.tvSubTitle.text = info.remark
        // Each setData call replaces the previous listener, and a null route is sent as an empty
        // string.
        viewBinding.cvContent.setOnClickListener {
            RouterManage.executeRouter(context, info.route ?: "")
        }
    }
}
