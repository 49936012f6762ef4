package com.calmevel.zhwmodule.utils

import android.content.Context
import android.widget.Toast
import com.vallario.base.imp.BaseToastModel

/**
 * Toasts of the base library's pages: a short system toast.
 */
class ActivityToastImp : BaseToastModel {
    override fun showToast(context: Context, msg: String) {
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
