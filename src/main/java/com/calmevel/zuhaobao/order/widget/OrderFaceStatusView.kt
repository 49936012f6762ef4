/*
 * A card shows the state of the owner's login face verification; setStatus maps a numeric code to
 * a title and a hint line. The binding is inflated without attaching, then added once in init.
 */
package com.calmevel.zuhaobao.order.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.ViewOrderFaceStatusBinding

class OrderFaceStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding by lazy {
        ViewOrderFaceStatusBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Each entry pairs its title with the code setStatus compares against: 1 timed out, 2 in
     * progress, 3 cleared.
     */
    enum class FaceStatus(var desc: String, var status: Int) {
        FaceOverTime("号主验证超时", 1), Facing("触发登录验证", 2), FaceDismiss("登录验证已解除", 3),
    }

    init {

        // The view was inflated with attachToParent false, so without this addView nothing
        // appears.
        addView(viewBinding.root)
    }

    /**
     * A code other than 1, 2 or 3 matches no branch and leaves the current texts unchanged.
     */
    fun setStatus(status: Int) {
        if (status == FaceStatus.FaceOverTime.status) {
            viewBinding.tvTitle.text = FaceStatus.FaceOverTime.desc
            viewBinding.tvDesc.text = "号主超时未解除人脸验证，您可以尝试重新呼叫号主，或直接申请退款。"
        } else if (status == FaceStatus.Facing.status) {
            viewBinding.tvTitle.text = FaceStatus.Facing.desc
            viewBinding.tvDesc.text = "正在等待号主协助，如号主超时未解除，您可尝试重新呼叫号主，或直接申请退款。"
        } else if (status == FaceStatus.FaceDismiss.status) {
            viewBinding.tvTitle.text = FaceStatus.FaceDismiss.desc
            // Status 3 builds styled text; the color call is chained right after the game-start
            // button label.
            viewBinding.tvDesc.text =
                SpannableBuilders.create("号主已完成登录验证，请点击").append("「启动游戏」")
                    .setForegroundColor(ColorResolver.getColorCompat(context, R.color.color_FF552E)).append("按钮重新上号。")
                    .build()
        }

    }
}
