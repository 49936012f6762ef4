/*
 * Shows a bottom popup of tips and reports the user's choice to a boolean callback. onCreate fills
 * it from the optional ConfirmPoBean: a title, an HTML description, one icon-and-text row per
 * descList entry and a remark, with nulls shown as empty text. The ok button reports true and the
 * cancel button reports false. showDialog is the way to display it, because it also adds a dismiss
 * callback that reports false.
 */
package com.calmevel.zuhaobao.detail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calmevel.common.callback.CustomDismissCallback
import app.util.HtmlTextHelper
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogRentGameLimitTipsBinding
import com.calmevel.zuhaobao.detail.bean.ConfirmPoBean
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.expand.dp
import com.vallario.widget.image.NetworkImageView
import com.lxj.xpopup.XPopup

class RentGameLimitTipsDialog(
    context: Context,
    val data: ConfirmPoBean?,
    val callback: (rentContinue: Boolean) -> Unit,
) : BottomPopupView(context), View.OnClickListener {

    private val layoutInflater by lazy { LayoutInflater.from(context) }
    private val viewBinding by lazy { DialogRentGameLimitTipsBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.dialog_rent_game_limit_tips

    override fun onCreate() {
        super.onCreate()
        viewBinding.cancelBtn.setOnClickListener(this)
        viewBinding.okBtn.setOnClickListener(this)

        viewBinding.title.text = data?.title ?: ""
        HtmlTextHelper.setHtmlText(data?.desc, viewBinding.tipsDesc)

        // A null descList adds no rows. A null entry still adds a row, with an empty icon URL and
        // empty text.
        data?.descList?.forEachIndexed { index, item ->
            addItem(item?.icon ?: "", item?.desc ?: "", index)
        }
        viewBinding.subTipsDesc.text = data?.remark ?: ""
    }

    /**
     * Inflates one row without a parent and appends it to the items container in call order. Only
     * the first row has no top gap: three entries give gaps of 0, 4dp and 4dp.
     */
    private fun addItem(icon: String, value: String, position: Int) {
        val v = layoutInflater.inflate(R.layout.item_rent_game_limit_tips, null)
        val thumb: NetworkImageView = v.findViewById(R.id.thumb)
        val valueTv: TextView = v.findViewById(R.id.value)
        thumb.load(icon)
        valueTv.text = value

        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.setMargins(0, if (position == 0) {
            0
        } else {
            4.dp
        }, 0, 0)
        viewBinding.items.addView(v, lp)
    }

    /**
     * Each button dismisses the popup first and invokes the callback from dismissWith's block.
     * Clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelBtn -> {
                dismissWith {
                    callback.invoke(false)
                }
            }
            R.id.okBtn -> {
                dismissWith {
                    callback.invoke(true)
                }
            }
        }
    }

    /**
     * Shows the popup without a shadow background, and a touch outside does not close it. Whenever
     * onDismiss gets isClickBtnClose as false, the callback receives false.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : CustomDismissCallback() {
                override fun onDismiss(isClickBtnClose: Boolean) {
                    if (!isClickBtnClose){
                        callback.invoke(false)
                    }
                }
            })
            .asCustom(this)
            .show()
    }
}
