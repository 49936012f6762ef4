/*
 * Shows a placeholder for empty or failed content. The FrameLayout builds its binding once and
 * adds the root in init. setUI then fills the icon, the hint text and an optional button from a
 * Type entry. The stored callback is read only when a tap happens, so setOnClickListener may be
 * called before or after setUI. Both setters return the view, so calls can be chained.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.common.widget.utils.SpannableBuilders
import com.calmevel.zuhaobao.databinding.EmptyViewCommonBinding
import com.vallario.expand.dp

class EmptyCommonView(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false so that init can add the root itself. The lazy value is
     * forced at once by init.
     */
    private val viewBinding: EmptyViewCommonBinding by lazy {
        EmptyViewCommonBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Stays null until setOnClickListener is called; until then, taps do nothing because of the
     * safe call.
     */
    private var callBack: (() -> Unit)? = null

    init {
        addView(viewBinding.root)
    }

    /**
     * This is an overload with a different parameter type, not View.setOnClickListener. It
     * replaces any earlier callback, and because listeners read the field at tap time, a later
     * call still takes effect.
     */
    fun setOnClickListener(click: () -> Unit) = apply {
        this.callBack = click
    }

    /**
     * Error gets its own branch; every other entry shows its title. For example, Order shows a
     * visible button labelled from its button text, while Search has no button, so cvGo is hidden.
     */
    fun setUI(type: Type) = apply {
        viewBinding.imgIcon.setImageDrawable(ColorResolver.getDrawable(type.icon))
        when (type) {
            Type.Error -> {
                viewBinding.tvHint.text = SpannableBuilders.create("您的网络可能存在异常，请点击 ").append("重新加载").setForegroundColor(ColorResolver.getColor(R.color.color_1F8BE9)).build()
                // The cast requires tvHint's parent to be a LinearLayout, or it throws. The params
                // are assigned back so the new top margin is applied.
                val params = viewBinding.tvHint.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 32.dp, 0, 0)
                viewBinding.tvHint.layoutParams = params
                viewBinding.cvGo.visibility = View.GONE
                // In the error state, the whole hint text is the tap target, not only the coloured
                // part.
                viewBinding.tvHint.setOnClickListener { callBack?.invoke() }
            }

            else -> {
                viewBinding.tvHint.text = type.title
                // Entries without button text hide cvGo. This also matters when setUI runs again
                // after an entry that showed it.
                if (type.button != null) {
                    viewBinding.cvGo.visibility = View.VISIBLE
                    viewBinding.tvTitle.text = type.button
                    viewBinding.cvGo.setOnClickListener { callBack?.invoke() }
                } else {
                    viewBinding.cvGo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each entry pairs a drawable resource with optional hint and button text. Error has neither,
     * since its text is built in setUI.
     */
    enum class Type(val icon: Int, val title: String? = null, val button: String? = null) {
        Search(R.drawable.ic_no_data, title = "没有找到您想要的，换个词试试吧~"),
        List(R.drawable.ic_no_data, title = "暂无数据"),
        Home(R.drawable.ic_no_data, title = "没有找到您想要的账号～"),
        Message(R.drawable.ic_no_comment, title = "当前还没有消息哦~"),
        GEM(R.drawable.ic_no_data, title = "当前还没有记录哦~"),
        Coupon(R.drawable.ic_coupon, title = "当前没有可用红包哦~"),
        CouponJump(R.drawable.ic_coupon, title = "当前没有可用红包哦~", button = "邀请好友领红包"),
        Order(R.drawable.ic_no_data, title = "当前还没有订单数据哦~", button = "去逛逛"),
        Collect(R.drawable.ic_no_data, title = "当前还没有记录哦~", button = "去逛逛"),
        FootPoint(R.drawable.ic_no_data, title = "当前还没有记录哦~", button = "去逛逛"),
        InvitationRecord(R.drawable.ic_no_data, title = "当前还没有邀请记录哦~", button = "去邀请"),
        Punish(R.drawable.ic_no_press, title = "当前没有违规记录哦，继续保持～"),
        Error(R.drawable.rent_ic_network_error)
    }
}
