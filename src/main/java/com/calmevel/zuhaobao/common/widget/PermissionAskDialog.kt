/*
 * Shows a centred popup that tells the user why a permission is being asked for before the request
 * happens. The constructor's type code selects the title and description from four companion
 * constants. The open button closes the popup and then invokes the confirm callback. showDialog
 * turns off back-press, outside-tap and drag dismissal.
 */
package com.calmevel.zuhaobao.common.widget

import android.content.Context
import android.view.View
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogPermissionAskBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup

class PermissionAskDialog(context: Context, var type: Int, private var confirm: () -> Unit) :
    CenterPopupView(context) {
    companion object {
        var PHONE_STATUS = 1
        var EXTERNAL_STORAGE = 2
        var CAMERA = 3
        var VOICE = 4
    }

    private val viewBinding: DialogPermissionAskBinding by lazy {
        DialogPermissionAskBinding.bind(popupImplView)
    }

    /**
     * The type is matched against codes 1 to 4; CAMERA also reveals slCamera, and any other value
     * keeps the layout's default text.
     */
    private fun initView() {
        if (type == PHONE_STATUS) {
            viewBinding.tvTitle.setText("手机/电话权限")
            viewBinding.tvDesc.setText("校验IMEI码，为保证您安全使用APP，防止信息被盗用。")
        } else if (type == EXTERNAL_STORAGE) {
            viewBinding.tvTitle.setText("存储权限")
            viewBinding.tvDesc.setText("访问您设备上的照片、媒体和文件，用于更换头像或保存客服二维码。")
        } else if (type == CAMERA) {
            viewBinding.tvTitle.setText("存储权限")
            viewBinding.tvDesc.setText("访问您设备上的照片、媒体和文件，用于更换头像或保存客服二维码。")
            viewBinding.slCamera.visibility = View.VISIBLE
        } else if (type == VOICE) {
            viewBinding.tvTitle.setText("麦克风权限")
            viewBinding.tvDesc.setText("获取麦克风权限，支持客服聊天时发送语音消息。")
        }
        viewBinding.tvOpen.setOnClickListener {
            // Because confirm runs only after the dismissal finishes, the actual permission
            // request starts once this popup is gone.
            dismissWith {
                confirm.invoke()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_permission_ask
    }


    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so that the lazy binding finds the inflated popupImplView.
        initView()
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(this)
            .show()
    }
}
