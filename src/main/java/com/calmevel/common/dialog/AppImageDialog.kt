/*
 * Shows a bottom popup with an auto-rotating image banner, a title, an HTML description and
 * confirm/cancel buttons. showDialog hands the instance to XPopup. When the popup is created,
 * onCreate looks up the views, updateData fills texts and visibility from the constructor values,
 * and initBanner wires the adapter and starts rotation.
 */
package com.calmevel.common.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible

import com.calmevel.common.R
import com.calmevel.common.dialog.adapter.DialogBannerAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.widget.button.AppButton
import com.to.aboomy.pager2banner.Banner
import com.to.aboomy.pager2banner.IndicatorView

import com.lxj.xpopup.XPopup

/**
 * 顶部是Banner图片+标题+描述内容+取消确定按钮
 */
class AppImageDialog(
    context: Context,
    val title: String? = "温馨提示",
    val desc: String? = "",
    val banner: MutableList<String>? = mutableListOf(),
    val okBtnStr: String? = "确定",
    val cancelBtnStr: String? = "取消",
    val loopInterval: Long? = 4000,
    val okBtnListener: (() -> Unit)? = null,
    val cancelBtnListener: (() -> Unit)? = null
) : BottomPopupView(context) {

    private var titleView: TextView? = null

    private var descView: TextView? = null

    private var viewPagerView: Banner? = null

    private var adapter: DialogBannerAdapter? = null

    private var cancelBtnView: AppButton? = null

    private var confirmBtnView: AppButton? = null

    /**
     * An empty or null desc hides the description, a null or empty banner hides the banner, and an
     * empty or null cancelBtnStr hides the cancel button; the confirm button is never hidden here.
     */
    private fun updateData() {

        descView?.isVisible = !TextUtils.isEmpty(desc)

        viewPagerView?.isVisible = !banner.isNullOrEmpty()

        cancelBtnView?.isVisible = !TextUtils.isEmpty(cancelBtnStr)

        descView?.text = HtmlCompat.fromHtml(desc ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)

        titleView?.text = title

        confirmBtnView?.text = okBtnStr

        cancelBtnView?.text = cancelBtnStr

        // Each button hands its listener to dismissWith rather than calling it directly; a null
        // listener just closes the popup.
        confirmBtnView?.setOnEnableClickEvent {

            dismissWith {
                okBtnListener?.invoke()
            }

        }

        cancelBtnView?.setOnEnableClickEvent {

            dismissWith {
                cancelBtnListener?.invoke()
            }

        }

    }

    private fun initBanner() {

        val indicatorView =
            IndicatorView(context).setIndicatorColor(ContextCompat.getColor(context, R.color.white))
                .setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.main_color))


        adapter = DialogBannerAdapter()
        // The adapter gets a new list built from banner, so later edits to the caller's list do
        // not reach it; a null banner gives an empty list.
        adapter?.replaceData(banner?.toMutableList() ?: mutableListOf())

        viewPagerView?.setIndicator(indicatorView)
        viewPagerView?.setAdapter(adapter)
        viewPagerView?.setAutoPlay(true)
        // A null loopInterval falls back to the same 4000 ms default as the constructor parameter.
        viewPagerView?.setAutoTurningTime(loopInterval ?: 4000)
        viewPagerView?.startTurning()
    }

    /**
     * The views must be found before updateData and initBanner run, because both use safe calls
     * and would do nothing on null references.
     */
    override fun onCreate() {
        super.onCreate()
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)
        viewPagerView = findViewById(R.id.viewPager)
        cancelBtnView = findViewById(R.id.cancelBtn)
        confirmBtnView = findViewById(R.id.confirmBtn)
        updateData()
        initBanner()
    }

    fun showDialog() {
        XPopup.Builder(
            context
        )
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_app_image
    }

}
