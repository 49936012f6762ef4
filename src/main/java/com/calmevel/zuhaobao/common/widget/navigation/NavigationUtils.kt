package com.calmevel.zuhaobao.common.widget.navigation

import androidx.annotation.StringRes
import com.calmevel.zuhaobao.MainApplication

/**
 * Tab ids are the text of the tab's key string resource, so the same tab has the same id in the
 * fragments map, the server menu and the bottom navigation.
 */
object NavigationUtils {
    @JvmStatic
    fun getId(@StringRes keyRes: Int): String = MainApplication.mContext.getString(keyRes)
}
