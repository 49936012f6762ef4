/*
 * Shows one of several login tip panels, each kept in a ViewStub of a single layout and inflated
 * only the first time its show method runs. Later calls only make that panel visible again. Call
 * setAccountData before showInputAccountGame, because the labels read the stored credentials only
 * when that method runs.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.calmevel.common.utils.ClipboardHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.ViewLoginGameTypeTipsBinding
import com.vallario.expand.safetyExecute

class LoginTypeTipsView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    /**
     * Holds the panel inflated from apGameStub. A ViewStub can be inflated only once, so later
     * calls reuse this view.
     */
    private var apGameView: View? = null
    private var account: String? = ""
    private var password: String? = ""
    private var viewClickListener: View.OnClickListener? = null
    private var inflatedView: View? = null

    constructor(context: Context) : this(context, null)

    private val viewBinding: ViewLoginGameTypeTipsBinding by lazy {
        ViewLoginGameTypeTipsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
    }

    fun setAccountData(account: String?, password: String?) {
        this.account = account
        this.password = password
    }

    fun setViewClickListener(onClickListener: View.OnClickListener?) {
        viewClickListener = onClickListener
    }

    fun showCloudGame() {
        safetyExecute {
            // A stub keeps a parent only until it is inflated, so a null parent means the panel
            // exists and only needs showing. Inflating it again would throw.
            if (viewBinding.cloudGameStub.parent != null) {
                val inflate = viewBinding.cloudGameStub.inflate()
                inflatedView = inflate

                val findViewById =
                    inflate.findViewById<View>(R.id.tvCloudGameTips) as TextView
                // The styled text is built only on first inflation, with two segments highlighted
                // in core_highlight_text. Later calls leave it as it is.
                SpanUtils.with(findViewById)
                    .append("1.云游戏对网络要求较高，建议在").append("WIFI环境")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.core_highlight_text))
                    .append("下游玩\n").append("2.如遇登录验证，需等待号主协助上号（不超过5分钟），将免费")
                    .append("赠送30分钟")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.core_highlight_text)).append("作为补偿").create()
            } else {
                // Once the stub has been inflated, setting its visibility applies to the view it
                // inflated.
                viewBinding.cloudGameStub.visibility = View.VISIBLE
            }
        }
    }

    fun showCloudGameOrderDetail() {
        safetyExecute {
            if (viewBinding.orderDetailCloudGameStub.parent != null) {
                viewBinding.orderDetailCloudGameStub.inflate()
            } else {
                viewBinding.orderDetailCloudGameStub.visibility = View.VISIBLE
            }
        }
    }

    fun showInputAccountGame(tips: String? = "") {
        safetyExecute {
            if (apGameView == null) apGameView = viewBinding.apGameStub.inflate()
            apGameView?.let {
                it.findViewById<TextView>(R.id.tvAccount)!!.apply {
                    text = account ?: ""
                }
                it.findViewById<TextView>(R.id.tvPassWord)!!.apply {
                    text = password ?: ""
                }
                // The credentials row is hidden only when both values are null or empty. For
                // example, account "" with password null gives GONE, while a password alone keeps
                // the row visible.
                it.findViewById<View>(R.id.llAccountInfo)!!.visibility =
                    if (!TextUtils.isEmpty(account) || !TextUtils.isEmpty(password)) View.VISIBLE else View.GONE
                // Null or empty tips leaves tvTip with its earlier text, either from the layout or
                // from a previous call.
                if (!TextUtils.isEmpty(tips)) {
                    it.findViewById<TextView>(R.id.tvTip)!!.text = tips
                }

                // Each call replaces these listeners. They read account and password at click
                // time, so after a later setAccountData the copied value changes while the labels
                // keep the old text until this method runs again.
                it.findViewById<TextView>(R.id.tvAccountCopy)!!.setOnClickListener {
                    ClipboardHelper().copyText(account)
                    ToastUtils.showShort("复制成功")

                }
                it.findViewById<TextView>(R.id.tvPassWordCopy)!!.setOnClickListener {
                    ClipboardHelper().copyText(password)
                    ToastUtils.showShort("复制成功")
                }
            }

        }
    }

    fun showSandboxGame() {
        safetyExecute {
            if (viewBinding.sandboxGameStub.parent != null) {
                viewBinding.sandboxGameStub.inflate()
            } else {
                viewBinding.sandboxGameStub.visibility = View.VISIBLE
            }
        }
    }

    fun showScanQrGame() {
        safetyExecute {
            if (viewBinding.universalGameStub.parent != null) {
                viewBinding.universalGameStub.inflate()
            } else {
                viewBinding.universalGameStub.visibility = View.VISIBLE
            }
        }
    }
}
