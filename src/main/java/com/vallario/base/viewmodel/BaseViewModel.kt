package com.vallario.base.viewmodel

import androidx.lifecycle.ViewModel
import com.vallario.base.activity.BaseActivity

/**
 * Reaches the page it serves for loading, page status, toasts and closing. Each call runs on the
 * main thread; before a page has bound this model the calls do nothing.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Set by BaseActivity in onCreate, so after a re-creation it is the newest page.
     */
    lateinit var activity: BaseActivity<*, *>
        internal set

    fun showLoading(msg: String) = onPage { it.showLoading(msg) }

    fun dismissLoading() = onPage { it.dismissLoading() }

    fun changePageStatus(status: Int, tips: String? = "") = onPage { it.switchPageStatus(status, tips) }

    fun toast(msg: String?) = onPage { it.showToast(msg) }

    fun finishPage() = onPage { it.finish() }

    private fun onPage(block: (BaseActivity<*, *>) -> Unit) {
        if (!::activity.isInitialized) return
        val page = activity
        page.runOnUiThread { block(page) }
    }
}
