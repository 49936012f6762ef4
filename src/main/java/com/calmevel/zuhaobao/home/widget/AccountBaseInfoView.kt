/*
 * A FrameLayout card that shows one account's summary: title, server name, rounded cover image,
 * fee row, tag list and cloud icon. The layout is inflated through the lazy binding and attached
 * once in init. Callers push all data through setBaseInfo and may resize rfLayout with setWidth.
 */
package com.calmevel.zuhaobao.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.widget.utils.GlideManager
import com.calmevel.zuhaobao.common.widget.utils.nullAsFalse
import com.calmevel.zuhaobao.common.widget.utils.times100
import com.calmevel.zuhaobao.databinding.ViewAccountBaseInfoBinding
import com.calmevel.zuhaobao.detail.activity.AccountDetailActivity
import com.calmevel.zuhaobao.detail.bean.Label
import com.vallario.expand.getDp

class AccountBaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view, so init must add its root; the first access in init
     * forces the lazy inflation.
     */
    private val viewBinding: ViewAccountBaseInfoBinding by lazy {
        ViewAccountBaseInfoBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(viewBinding.root)
    }

    fun setBaseInfo(
        accountId: String,
        previousPage: String,
        title: String?,
        serverName: String?,
        gameImg: String?,
        labels: List<Label>?,
        wholeRealFee: Float?,
        cloud: Int?,
        clickable: Boolean? = true,
        longClickCallback: (() -> Boolean)? = null
    ) {
        viewBinding.tvTitle.text = title
        viewBinding.tvServerType.text = serverName
        // The tap handler is attached only when clickable passes nullAsFalse; a tap with an empty
        // accountId does nothing, otherwise it opens AccountDetailActivity with previousPage.
        if (clickable.nullAsFalse()) {
            viewBinding.clContent.setOnClickListener {
                if (accountId.isNotEmpty()) {
                    AccountDetailActivity.show(context, accountId, previousPage, false);
                }
            }
        }
        if (longClickCallback != null) {
            // The listener always returns true, so the long press is consumed whatever
            // longClickCallback returns.
            viewBinding.clContent.setOnLongClickListener {
                longClickCallback();
                true
            }
        }

        // A null gameImg becomes an empty string; def_account_bg is passed as the fallback image
        // and 10 as the corner value.
        GlideManager.loadRoundImage(
            gameImg.orEmpty(),
            viewBinding.imgCover,
            R.drawable.def_account_bg,
            10
        )
        // A null fee counts as 0F, so null or exactly zero hides the pay row; for example 2.5F
        // shows the row with the text produced by times100.
        if ((wholeRealFee ?: 0F) == 0F) {
            viewBinding.llPayContent.visibility = View.GONE
        } else {
            viewBinding.llPayContent.visibility = View.VISIBLE;
            viewBinding.tvGemNumber.text = wholeRealFee.times100().toString()
        }
        // Null or empty labels hide the tag list instead of showing an empty one.
        if (labels.isNullOrEmpty()) {
            viewBinding.rvTags.visibility = View.GONE
        } else {
            viewBinding.rvTags.visibility = View.VISIBLE
            viewBinding.rvTags.update(labels)
        }
        // Only the value 1 shows the cloud icon; null and any other number hide it.
        if (cloud == 1) {
            viewBinding.imgCloud.visibility = View.VISIBLE;
        } else {
            viewBinding.imgCloud.visibility = View.GONE
        }
    }

    fun setWidth(width: Float) {
        // The width is converted by getDp and truncated to whole pixels, then written into the
        // existing layoutParams.
        viewBinding.rfLayout.layoutParams.width = getDp(width).toInt()
    }

}
