package com.vallario.base.imp

import android.view.View
import androidx.annotation.LayoutRes

/**
 * The loading dialog that BaseActivity shows: its layout, how it may be closed, and how a message
 * reaches its views.
 */
interface BaseLoadingModel {

    @get:LayoutRes
    val layoutResId: Int

    fun isTouchOutsideDismiss(): Boolean

    fun isCancelableDismiss(): Boolean

    fun updateUIData(rootView: View?, msg: String)
}
