/*
 * A floating prompt view with a message and one button. updateData fills in the open id, package
 * name and message. The button calls LaunchTencentUtils.launchSelf, posts an event to return to
 * the order page, dismisses the float under TAG and logs out with the stored ids.
 */
package com.calmevel.zhwmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.calmevel.zhwmodule.R
import com.calmevel.zhwmodule.bean.GameFaceCheckReturnOrderPageEvent
import com.calmevel.zhwmodule.utils.SMobaLoginUtil
import com.calmevel.zhwmodule.launch.utils.LaunchTencentUtils
import com.lzf.easyfloat.EasyFloat

import org.greenrobot.eventbus.EventBus

class ParamsLaunchFaceFloatWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val toastText: TextView
    private val okBtn: FrameLayout

    /**
     * Both start empty, so logout receives empty strings when updateData never supplied them.
     */
    private var openid: String? = ""
    private var packageName: String? = ""

    init {
        View.inflate(context, R.layout.module_zhw_layout_toast_alawys, this)
        toastText = findViewById<TextView>(R.id.toast_text)!!
        okBtn = findViewById<FrameLayout>(R.id.btn)!!
        okBtn.setOnClickListener {
            LaunchTencentUtils.launchSelf(context)
            //返回订单界面
            EventBus.getDefault().post(GameFaceCheckReturnOrderPageEvent())
            EasyFloat.dismiss(TAG)
            SMobaLoginUtil.instance.logout(openid ?: "", packageName ?: "")
        }
    }

    fun updateData(openid: String?, packageName: String?, toast: String?) {
        // A null argument keeps the earlier value, so a partial update leaves the other fields
        // unchanged.
        openid?.let {
            this.openid = it
        }
        packageName?.let {
            this.packageName = it
        }
        toast?.let {
            toastText.text = it
        }
    }

    companion object {
        const val TAG = "ParamsLaunchFaceFloatWindow"
    }
}
