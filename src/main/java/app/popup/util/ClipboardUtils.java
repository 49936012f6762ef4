/*
 * Copies, reads and clears plain text on the system clipboard through the application context held
 * in MainApplication.mContext. Each method first looks up ClipboardManager and does nothing, or
 * returns an empty string, when that lookup gives null.
 */
package app.popup.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.calmevel.zuhaobao.MainApplication;

public class ClipboardUtils {
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MainApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) MainApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData data = clipboard.getPrimaryClip();
            // Only the first clip item is read. Its text is trimmed, and an item with no text or
            // empty text yields an empty string.
            if (data != null && data.getItemCount() > 0) {
                ClipData.Item item = data.getItemAt(0);
                if (!TextUtils.isEmpty(item.getText())) {
                    return item.getText().toString().trim();
                }
            }
        }
        return "";
    }

    public static void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) MainApplication.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Clearing overwrites the clip with a single space instead of removing it, so a later
            // getClipboardText trims it to an empty string.
            ClipData clip = ClipData.newPlainText(" ", " ");
            clipboard.setPrimaryClip(clip);
        }
    }
}
