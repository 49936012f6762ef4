package com.vallario.base.imp

import android.content.Context

/**
 * Shows the toasts of BaseActivity and BaseViewModel.
 */
interface BaseToastModel {

    fun showToast(context: Context, msg: String)
}
