/*
 * Copies text to the system clipboard using the app-wide context from Utils, so callers need no
 * Context.
 */
package com.calmevel.router;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc   : 剪贴板相关工具类
 * </pre>
 */
public final class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     *
     * @param text 文本
     */
    public static void copyText(final CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getApp()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name becomes the clip label, and the new clip replaces the previous one.
        clipboard.setPrimaryClip(ClipData.newPlainText(Utils.getApp().getPackageName(), text));
    }
}
