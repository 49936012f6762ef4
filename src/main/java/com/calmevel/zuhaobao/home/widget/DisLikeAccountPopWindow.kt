/*
 * A positioned popup collects dislike feedback for a game account. showDialog reads the anchor
 * view's screen coordinates and uses them as the popup offsets, with no animation, shadow or focus
 * request. onCreate sizes the content frame from the chosen Style. Tapping the dislike row shows a
 * toast, invokes the optional callback and closes the popup, while the frame and the close image
 * only close it.
 */
package com.calmevel.zuhaobao.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.PopWindowDislikeAccountBinding
import com.calmevel.zuhaobao.home.bean.GameAccountBean
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.vallario.expand.getDp
import com.lxj.xpopup.XPopup

/**
 * 不喜欢popWindow
 */
@SuppressLint("ViewConstructor")
class DisLikeAccountPopWindow(
    context: Context,
    var info: GameAccountBean,
    var style: Style,
    private var dislikeCallback: (() -> Unit)? = null
) : PositionPopupView(context) {

    private val viewBinding by lazy { PopWindowDislikeAccountBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.pop_window_dislike_account
    override fun onCreate() {
        super.onCreate()
        // Style values go through getDp and are truncated by toInt, so 首页卡片 starts from 168f by
        // 226f.
        viewBinding.flDislikeContent.layoutParams.width = style.width.getDp().toInt()
        viewBinding.flDislikeContent.layoutParams.height = style.height.getDp().toInt()
        viewBinding.flDislikeContent.setOnClickListener {
            dismiss()
        }
        viewBinding.rlAccountDislike.setOnClickListener {
            ToastUtils.showShort("已收到您的反馈")
            // With a null callback the row still shows the toast and closes.
            dislikeCallback?.invoke()
            dismiss()
        }
        viewBinding.imgCloseDislike.setOnClickListener {
            dismiss()
        }
    }

    fun showDialog(view: View) {
        // Index 0 receives the x and index 1 the y of the anchor's top-left corner on screen.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        XPopup.Builder(context).popupAnimation(PopupAnimation.NoAnimation)
            .offsetX(location[0]).offsetY(location[1])
            .hasShadowBg(false).isRequestFocus(false).asCustom(this).show()
    }

    /**
     * Each constant fixes the frame size for one place of use: 首页卡片 is 168 by 226 and 账号详情页 is 283
     * by 135.
     */
    enum class Style(var width: Float, var height: Float) {
        首页卡片(168f, 226f),
        账号详情页(283f, 135f);
    }
}
