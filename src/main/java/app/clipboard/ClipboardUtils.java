/*
 * Copies text to the system clipboard through the application context from Utils.getApp.
 */
package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * 剪切板
 */
public final class ClipboardUtils {

    public static void copyText(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name becomes the clip's label; the text is what a paste gets back.
        ClipData clipData = ClipData.newPlainText(Utils.getApp().getPackageName(), text);
        cmb.setPrimaryClip(clipData);
    }

}
