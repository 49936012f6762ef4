/*
 * Shows a short toast through the context held in CloudGameSDK.mContext, and does nothing when
 * that context is unavailable or the message is null.
 */
package com.calmevel.cloud.game.utils

import android.widget.Toast
import com.calmevel.cloud.game.CloudGameSDK

class ToastUtils {
    companion object{
        fun toast(msg: String?) {
            CloudGameSDK.mContext.let {
                val toastContext = it?.get()
                if (toastContext != null && msg != null) {
                    Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
