/*
 * A frame layout that shows either its content view (child index 0) or one status view at a time,
 * looked up by integer code in the configured status map. switchStatus removes any current status,
 * inflates the requested one, hides the content and fades the status view in. switchSucceedStatus
 * removes the status view and fades the content back in.
 */
package com.vallario.base.status

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vallario.base.BaseLibrary

class PageStatusContainer : FrameLayout, View.OnClickListener {

    private val pageStatusData: HashMap<Int, BasePageStatus>

    private var contentView: View? = null

    private var statusView: View? = null

    private var pageStatus: BasePageStatus? = null

    private var onRetryClickListener: View.OnClickListener? = null

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // Keeps a reference to the configured model's map, so statuses added to it later are still
        // found; with no config the map is empty.
        pageStatusData = BaseLibrary.getConfig()?.pageStatusModelImp?.pageStatusData ?: HashMap()
    }

    private fun getStatusView(status: Int): View? {
        if (!pageStatusData.containsKey(status)) return null
        pageStatus = pageStatusData[status]
        val view = pageStatus?.createStatusView(context)
        pageStatus?.initData()
        // The retry listener is read at switch time, so setRetryClickListener must come before
        // switchStatus to take effect.
        pageStatus?.findViewById<View>(pageStatus?.retryButtonId)?.setOnClickListener(onRetryClickListener)
        return view
    }

    private fun addStatusView(view: View?) {
        statusView = view
        statusView?.alpha = 0f
        // Index 1 places it directly above the content view at index 0, or at 0 when there are no children.
        statusView?.let { addView(it, minOf(1, childCount)) }
    }

    private fun removeStatusView() {
        // Detaches the retry listener first; pageStatus is cleared only when a status view was
        // present.
        pageStatus?.retryButtonId?.let { statusView?.findViewById<View>(it) }?.setOnClickListener(null)
        statusView?.let {
            removeView(it)
            statusView = null
            pageStatus = null
        }
    }

    private fun executeAnimator(view: View) {
        view.clearAnimation()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // Falls back to 300 ms when no config or model is set.
        val duration = BaseLibrary.getConfig()?.pageStatusModelImp?.animationDuration ?: 300L
        animator.duration = duration
        animator.addUpdateListener { view.alpha = it.animatedValue as Float }
        animator.start()
    }

    override fun onClick(v: View) {
        onRetryClickListener?.onClick(v)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only a child inflated from XML becomes the content view, and only if setContentView has
        // not already set one.
        if (contentView == null && childCount >= 1) {
            contentView = getChildAt(0)
        }
    }

    fun switchSucceedStatus() {
        removeStatusView()
        contentView?.visibility = VISIBLE
        contentView?.let { executeAnimator(it) }
    }

    fun switchStatus(status: Int, tips: String? = "") {
        removeStatusView()
        val view = getStatusView(status)
        // For an unknown code, pageStatus is null here, so the tips go nowhere and the content
        // view stays as it was.
        updateTips(tips)
        if (view != null) {
            contentView?.visibility = GONE
            addStatusView(view)
            executeAnimator(view)
        }
    }

    fun updateTips(tips: String?) {
        // Null or empty tips keep the status's current text, so the default empty string means no
        // change.
        if (!TextUtils.isEmpty(tips)) pageStatus?.updateTips(tips)
    }

    fun setContentView(content: View) {
        contentView = content
        addView(contentView, 0)
    }

    fun setRetryClickListener(click: View.OnClickListener) {
        onRetryClickListener = click
    }

}
