/*
 * Gates clipboard clearing, copying and reading on the user being logged in, checking login state
 * again on every call. It also shows a full-screen notice once, guarded by a stored preference
 * flag, and the notice closes itself on tap or after three seconds.
 */
package com.calmevel.zuhaobao.utils

import android.content.Context

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.XPopup

import com.blankj.utilcode.util.ThreadUtils
import com.calmevel.basemodule.UserDao
import com.calmevel.zuhaobao.R
import com.calmevel.zuhaobao.databinding.DialogClipboardPermissionNoticeBinding
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView

class ClipboardHelper {

    /**
     * A getter rather than a stored value, so a login or logout takes effect on the very next
     * call.
     */
    private val isLogin get() = UserDao.isLogin()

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

    /**
     * Gives an empty string both when logged out and when the clipboard is empty, so callers
     * cannot tell the two cases apart.
     */
    fun getText(): String? {
        if (isLogin) {
            return ClipboardUtils.getText()?.toString().orEmpty()
        }
        return ""
    }


    fun showPermissionNotice(context: Context) {
        // The flag is written right after showDialog is called, not when the notice closes, so it
        // appears only once even if dismissed at once.
        if (!SPUtils.getInstance().getBoolean("is_show_permission_notice", false)) {
            PermissionNoticeDialog(context).showDialog()
            SPUtils.getInstance()
                .put("is_show_permission_notice", true)
        }
    }


    class PermissionNoticeDialog(context: Context) : FullScreenPopupView(context) {

        /**
         * Binds to popupImplView, which holds the layout given by getImplLayoutId; first read in
         * onCreate.
         */
        private val viewBinding by lazy {
            DialogClipboardPermissionNoticeBinding.bind(this.popupImplView)
        }

        override fun getImplLayoutId(): Int = R.layout.dialog_clipboard_permission_notice

        override fun onCreate() {
            super.onCreate()
            viewBinding.root.setOnClickListener {
                dismiss()
            }
        }

        override fun onShow() {
            super.onShow()
            // Closes the notice 3000 ms after it appears; the isShow check skips dismiss when a
            // tap has already closed it.
            ThreadUtils.runOnUiThreadDelayed({
                if (this.isShow) {
                    dismiss()
                }
            }, 3000L)
        }


        fun showDialog() {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .isDarkTheme(false)
                .hasStatusBar(false)
                .isViewMode(false)
                .autoOpenSoftInput(true)
                .hasBlurBg(true)
                .isRequestFocus(true)
                .asCustom(this)
                .show()
        }
    }
}
