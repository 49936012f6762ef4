/*
 * Wraps clipboard clear, copy and read so that each takes effect only while UserDao reports a
 * logged-in user, and shows a notice dialog at most once. showPermissionNotice checks a stored
 * flag, shows a PermissionNoticeDialog and then sets the flag, so later calls do nothing. The
 * dialog configures XPopup around itself and closes when tapped or after three seconds.
 */
package com.calmevel.common.utils

import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.common.R
import com.calmevel.common.databinding.DialogClipboardPermissionNoticeBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.XPopup

class ClipboardHelper {
    /**
     * Evaluated on every access rather than cached, so a login or logout applies to the very next
     * clipboard call.
     */
    private val isLogin: Boolean
        get() = UserDao.isLogin()

    fun clear() {
        if (isLogin) {
            ClipboardUtils.clear()
        }
    }

    fun copyText(text: String?) {
        if (isLogin) {
            ClipboardUtils.copyText(text)
        }
    }

    fun getText(): String? {
        // Starts as an empty string, so callers get "" rather than null when logged out or when
        // the clipboard holds no text.
        var text = ""
        if (isLogin) {
            val cs: CharSequence? = ClipboardUtils.getText()
            cs?.let {
                text = cs.toString()
            }
        }
        return text
    }

    fun showPermissionNotice(context: Context) {
        if (!SPUtils.getInstance().getBoolean("is_show_permission_notice", false)) {
            val dialog = PermissionNoticeDialog(context)
            dialog.showDialog()
            // The flag is written only after the dialog is shown and persists through SPUtils, so
            // only the first call on an install displays the notice.
            SPUtils.getInstance().put("is_show_permission_notice", true)
        }
    }

    class PermissionNoticeDialog(context: Context) : FullScreenPopupView(context) {
        /**
         * Bound lazily on first use in onCreate rather than at construction.
         */
        private val viewBinding by lazy { DialogClipboardPermissionNoticeBinding.bind(this.popupImplView) }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_clipboard_permission_notice
        }

        override fun onCreate() {
            super.onCreate()
            viewBinding.root.setOnClickListener { dismiss() }
        }

        override fun onShow() {
            super.onShow()
            ThreadUtils.runOnUiThreadDelayed({
                // The user may already have closed the dialog by tapping, so the delayed task
                // dismisses only if it is still showing.
                if (isShow) {
                    dismiss()
                }
            }, 3000)
        }

        fun showDialog() {
            // Hands this same view instance to the builder via asCustom; with
            // isDestroyOnDismiss(true) it is released after closing, and showPermissionNotice
            // builds a new instance for each display.
            XPopup.Builder(context)
                .hasShadowBg(true) //是否开启阴影
                .dismissOnTouchOutside(true) //是否点击外部消失
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .hasBlurBg(false)
                .isDarkTheme(false)
                .hasStatusBarShadow(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .isRequestFocus(true)
                .asCustom(this)
                .show()
        }
    }
}
