/*
 * Builds a settings-style text row with a tip, a content text with hint, bottom lines, a right
 * arrow and an update marker, filled from XML attributes in init and changeable later through
 * setters. Content colour is chosen through ContentColorType, whose entries carry colour resource
 * ids that ColorResolver turns into colour values. The arrow, tip, update-marker and two-argument
 * content setters all finish with refreshMargin, so the content's end margin follows the current
 * text and arrow state.
 */
package com.calmevel.zuhaobao.user.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.calmevel.common.expand.setMargin
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.ColorResolver
import com.calmevel.zuhaobao.databinding.ViewUserTextItemBinding
import com.vallario.expand.getDp

/**
 * 文本条目组件：标题 / 辅助文案 / 箭头 / 根据 [ContentColorType] 映射的正文色
 */
class TextItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each constant holds a colour resource id, not a colour value; setContentStyle resolves it
     * before applying it.
     */
    enum class ContentColorType(@ColorRes val color: Int) {
        C_F5832F(R.color.user_content_f5832f),
        C_FF3022(R.color.user_content_ff3022),
        C_171B1F_50(R.color.user_content_color_171b1f_50),
        C_171B1F(R.color.user_content_color_171b1f)
    }

    private val viewBinding: ViewUserTextItemBinding by lazy {
        ViewUserTextItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)

        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TextItemView)
        // 正文 hint
        val tips = obtainStyledAttributes.getString(R.styleable.TextItemView_tiv1Hint)
        // 提示文案
        val actionTip = obtainStyledAttributes.getString(R.styleable.TextItemView_tiv4ActionTip)
        // 正文文案
        val content = obtainStyledAttributes.getString(R.styleable.TextItemView_tiv0Content)
        // 边框类型：0=无，1=底部细分割线，2=底部强调线
        val borderType = obtainStyledAttributes.getInt(R.styleable.TextItemView_tiv2BorderType, 0)
        // 是否显示右侧箭头
        val isShowArrow = obtainStyledAttributes.getBoolean(R.styleable.TextItemView_tiv3ShowArrow, true)
        obtainStyledAttributes.recycle()

        // Absent attributes come back as null and become empty strings, so the views never receive
        // null text.
        viewBinding.tvActionTip.text = actionTip.orEmpty()
        viewBinding.tvActionText.hint = tips.orEmpty()
        viewBinding.tvActionText.text = content.orEmpty()
        // Here the border defaults to 0 (no line), unlike the default of 1 in SwitchItemView;
        // applying the arrow flag last also runs refreshMargin once against the initial content.
        setLineType(borderType)
        setRightArrowVisibility(isShowArrow)
    }

    /**
     * 设置正文文案
     * @param content 文案内容
     */
    fun setContent(content: String) {
        // This overload does not refresh the margin; the two-argument overload does.
        viewBinding.tvActionText.text = content
    }

    /**
     * 设置正文文案颜色
     * @param type 颜色枚举，内部映射到具体颜色资源
     */
    fun setContentStyle(type: ContentColorType) {
        // setTextColor needs a colour int, so the enum's resource id is first resolved by
        // ColorResolver.
        viewBinding.tvActionText.setTextColor(ColorResolver.resolve(type.color))
    }

    /**
     * 设置边框样式
     * @param type 0=无底部边框，1=细线，2=强调线
     */
    fun setLineType(type: Int) {
        // Values outside 0..2 change nothing, so both lines keep whatever visibility they had
        // before.
        when (type) {
            0 -> {
                viewBinding.viewWeekLine.isGone = true
                viewBinding.viewStrongLine.isGone = true
            }

            1 -> {
                viewBinding.viewWeekLine.isVisible = true
                viewBinding.viewStrongLine.isGone = true
            }

            2 -> {
                viewBinding.viewWeekLine.isGone = true
                viewBinding.viewStrongLine.isVisible = true
            }
        }
    }

    /**
     * 控制右侧箭头显隐
     * @param visibility true 显示箭头，false 隐藏
     */
    fun setRightArrowVisibility(visibility: Boolean) {
        if (visibility) {
            viewBinding.ivArrowRight.isVisible = true
        } else {
            viewBinding.ivArrowRight.isGone = true
        }
        // The margin depends on whether the arrow is visible, so it is recomputed after every
        // toggle.
        refreshMargin()
    }

    /**
     * 设置提示文案
     * @param tip 提示文案
     */
    fun setTip(tip: String) {
        viewBinding.tvActionTip.text = tip
        refreshMargin()
    }

    /**
     * 控制更新标记显隐
     * @param isVisible 是否展示
     */
    fun updateTips(isVisible: Boolean) {
        // Setting false uses GONE rather than INVISIBLE, so the marker takes no space.
        viewBinding.update.isVisible = isVisible
        refreshMargin()
    }

    /**
     * Reserves 7dp at the content's end only when the content text is non-empty, the content view
     * is visible and the arrow is visible; otherwise the margin is 0. For example, content "abc"
     * with the arrow shown gets a 7dp margin, and hiding the arrow resets it to 0.
     */
    private fun refreshMargin() {
        val tip = viewBinding.tvActionText.text
        val arrowVisible = viewBinding.tvActionText.isVisible
        val endVisible = viewBinding.ivArrowRight.isVisible

        if (!TextUtils.isEmpty(tip) && endVisible && arrowVisible) {
            // 文案与箭头之间预留 7dp 间距
            viewBinding.tvActionText.setMargin(end = 7.getDp())
        } else {
            viewBinding.tvActionText.setMargin(end = 0)
        }
    }

    /**
     * 设置正文文案及颜色后刷新边距
     * @param content 文案内容
     * @param type 颜色枚举
     */
    fun setContent(content: String, type: ContentColorType) {
        // Text and colour are set first, so the margin is computed against the new text.
        setContent(content)
        setContentStyle(type)
        refreshMargin()
    }
}
