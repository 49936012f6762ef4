package com.vallario.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import com.vallario.base.databinding.ViewDefaultLoadingWidgetBinding
import com.vallario.base.imp.BaseLoadingModel

/**
 * The loading dialog of BaseActivity. A configured model gives the layout and fills the message;
 * without one the default loading widget is used and can be closed by neither touch nor back.
 */
class LoadingDialog(context: Context, private val model: BaseLoadingModel?) : Dialog(context) {

    private val rootView: View = if (model != null) {
        LayoutInflater.from(context).inflate(model.layoutResId, null)
    } else {
        ViewDefaultLoadingWidgetBinding.inflate(LayoutInflater.from(context)).root
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(model?.isTouchOutsideDismiss() ?: false)
        setCancelable(model?.isCancelableDismiss() ?: false)
    }

    fun setMessage(msg: String) {
        if (model != null) {
            model.updateUIData(rootView, msg)
        } else {
            ViewDefaultLoadingWidgetBinding.bind(rootView).loadingMsg.text = msg
        }
    }
}
