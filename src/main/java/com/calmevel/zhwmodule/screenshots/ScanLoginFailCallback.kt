/*
 * Handles a failed scan login by closing the screenshot page as ScanFail, then either following a
 * returned route or showing and tracking the error message.
 */
package com.calmevel.zhwmodule.screenshots

import android.content.Context
import com.calmevel.router.RouterManage

class ScanLoginFailCallback(val viewModel: ScreenshotsActivityViewModel, val context: Context) : (String?, Int?) -> Unit {
    override fun invoke(msg: String?, code: Int?) {
        //上号失败
        viewModel.closeUI(CloseActivityState.ScanFail)
        when (code) {
            // Code 1000001 makes msg a router target instead of text. Any other code, null
            // included, shows and tracks msg, or the fallback text when msg is null.
            1000001 -> {
                //按返回的路由跳转
                viewModel.runUi {
                    RouterManage.executeRouter(context, msg)
                }
            }

            else -> {
                viewModel.toast(
                    msg ?: "网络连接超时，请检测网络"
                )
                viewModel.buried(msg ?: "网络连接超时，请检测网络", "")
            }
        }
    }
}
