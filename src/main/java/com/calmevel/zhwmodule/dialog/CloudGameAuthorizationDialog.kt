/*
 * A bottom sheet popup with cancel and OK buttons. Cancel only closes it, while OK closes it and
 * then runs the supplied callback. showDialog hands this view to an XPopup builder to display it.
 */
package com.calmevel.zhwmodule.dialog

import android.content.Context
import com.calmevel.zhwmodule.R
import com.lxj.xpopup.core.BottomPopupView
import com.vallario.widget.button.AppButton
import com.lxj.xpopup.XPopup

class CloudGameAuthorizationDialog(context: Context,val callback: () ->Unit) : BottomPopupView(context) {
    private var cancelBtn: AppButton? = null
    private var okBtn: AppButton? = null
    override fun getImplLayoutId(): Int {
        return R.layout.module_zhw_diaolog_cloud_game_authorization
    }
    override fun onCreate() {
        super.onCreate()
        cancelBtn = findViewById(R.id.cancelBtn)
        okBtn = findViewById(R.id.okBtn)
        cancelBtn?.setOnEnableClickEvent {
            dismiss()
        }
        okBtn?.setOnEnableClickEvent {
            // The callback runs only once the dismiss animation has finished, not while the sheet
            // is still visible.
            dismissWith {
                callback()
            }
        }
    }
    fun showDialog(){
        XPopup.Builder(context).asCustom(this).show()
    }
}
