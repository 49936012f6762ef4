/*
 * Requests a pin code from the given video view and forwards it, with its cid, to
 * CloudGameSDK.uploadAuthCode, logging a message when the request reports failure or throws. The
 * callback object implements the whole listener interface, but only the pin-code result is acted
 * on.
 */
package com.calmevel.cloud.game.utils

import com.calmevel.cloud.game.CloudGameSDK
import com.haima.hmcp.beans.ControlInfo
import com.haima.hmcp.listeners.OnContronListener
import com.haima.hmcp.widgets.HmcpVideoView

class CloudGameUtils {
    companion object {
        fun getAuthCode(view: HmcpVideoView) {
            try {
                view.getPinCode(object : OnContronListener {
                    override fun pinCodeResult(
                        succeed: Boolean,
                        cid: String?,
                        pinCode: String?,
                        msg: String?
                    ) {
                        if (succeed) {
                           // A null pin code or cid is passed on as an empty string, so the upload
                           // call always receives non-null values.
                           CloudGameSDK.uploadAuthCode(pinCode?:"",cid?:"")
                        } else {
                            LogcatUtils.log("获取授权码失败:$msg")
                        }
                    }

                    override fun controlDistribute(
                        succeed: Boolean,
                        controlInfoList: List<ControlInfo?>?,
                        msg: String?
                    ) {

                    }

                    override fun controlQuery(
                        succeed: Boolean,
                        controlInfoList: List<ControlInfo?>?,
                        msg: String?
                    ) {

                    }

                    override fun contronLost() {

                    }

                    override fun contronResult(succeed: Boolean, msg: String?) {

                    }

                })
            } catch (e: Exception) {
                // Catches exceptions raised while the getPinCode call itself runs; a failed result
                // delivered through the callback is logged in the else branch instead.
                e.printStackTrace()
                LogcatUtils.log("获取授权码异常:$e")
            }
        }
    }
}
