/*
 * A bottom popup shows three tip pages in an auto-turning banner, with an indicator styled in
 * onCreate. One button closes it, and the other closes it and then runs the caller's callback.
 * showDialog attaches it to XPopup without a shadow, and taps outside do not close it. Banner
 * turning is stopped in onDismiss.
 */
package com.calmevel.zuhaobao.order.dialog

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.common.cbean.MultiItemEntityBean
import com.calmevel.zuhaobao.databinding.DialogLocalScanLoginTipsBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup

class LocalScanLoginTipsDialog(context: Context, val callback: () -> Unit) : BottomPopupView(context) {
    /**
     * Lazy because popupImplView is only inflated from getImplLayoutId once the popup is created,
     * so the binding must not be touched before onCreate.
     */
    private val viewBinding: DialogLocalScanLoginTipsBinding by lazy { DialogLocalScanLoginTipsBinding.bind(popupImplView) }
    private val adapter: Adapter by lazy { Adapter() }
    override fun getImplLayoutId(): Int = R.layout.dialog_local_scan_login_tips

    override fun onCreate() {
        super.onCreate()
        viewBinding.indicatorView.setIndicatorColor(ContextCompat.getColor(context, R.color.color_bubble_background))
        viewBinding.indicatorView.setIndicatorSelectorColor(ContextCompat.getColor(context, R.color.colorWhite))

        // Item types 1, 2 and 3 pick the three layouts registered in Adapter.init, and each page
        // carries no payload.
        adapter.addData(MultiItemEntityBean(1, null))
        adapter.addData(MultiItemEntityBean(2, null))
        adapter.addData(MultiItemEntityBean(3, null))
        viewBinding.banner.setIndicator(viewBinding.indicatorView, false)
        viewBinding.banner.setAdapter(adapter)
        viewBinding.banner.setAutoPlay(true)
        // Pages advance every 3000 ms until stopTurning runs in onDismiss.
        viewBinding.banner.setAutoTurningTime(3000)
        viewBinding.banner.startTurning()
        viewBinding.closeBtn.setOnClickListener { dismiss() }
        // dismissWith runs the callback after the dismiss finishes, not before it.
        viewBinding.launchGameBtn.setOnClickListener { dismissWith { callback.invoke() } }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Guarded so a failure in the banner cannot break the popup's dismiss handling.
        try {
            viewBinding.banner.stopTurning()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDialog() {
        // Since outside taps are disabled, closeBtn and launchGameBtn are the only ways to close
        // the popup.
        XPopup.Builder(context).hasShadowBg(false).dismissOnTouchOutside(false).asCustom(this).show()
    }

    class Adapter() : BaseMultiItemQuickAdapter<MultiItemEntityBean<*>, BaseViewHolder>(arrayListOf()) {
        init {
            addItemType(1, R.layout.item_local_scan_login_tips_layout)
            addItemType(2, R.layout.item_local_scan_login_tips_layout_2)
            addItemType(3, R.layout.item_local_scan_login_tips_layout_3)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntityBean<*>) {

        }

    }
}
