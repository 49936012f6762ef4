package com.vallario.base.status

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

abstract class BasePageStatus {

    private var statusView: View? = null

    @get:LayoutRes
    abstract val layoutResId: Int

    abstract val retryButtonId: Int?

    abstract val pageStatusId: Int

    fun createStatusView(context: Context): View? {
        // The view is inflated and cached, so every switch to this status reuses the same
        // view while it has no parent; a view already attached gets a fresh inflation.
        statusView?.let { if (it.parent == null) return it }
        // A layoutResId of 0 means no view, and null is returned.
        if (layoutResId != 0) statusView = LayoutInflater.from(context).inflate(layoutResId, null)
        return statusView
    }

    /**
     * Returns null when id is null or the view has not been created yet.
     */
    fun <T : View> findViewById(id: Int? = null): T? {
        try {
            val view: View? = if (id == null || statusView == null) null
            else statusView!!.findViewById(id)
            @Suppress("UNCHECKED_CAST")
            return view as T?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    abstract fun initData()

    abstract fun updateTips(tips: String?)

    /**
     * For a status with a retry button; the others keep this no-op.
     */
    open fun updateRetryButtonText(text: String?) {
    }

}
