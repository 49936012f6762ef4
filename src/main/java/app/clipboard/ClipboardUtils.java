package app.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import f.d.a.d.k0;

/**
 * 剪切板
 */
public final class ClipboardUtils {

    /**
     * Copies text as a plain-text clip labelled with the package name, replacing the current
     * primary clip.
     */
    public static void copyText(CharSequence text) {
        ClipboardManager cmb = (ClipboardManager) k0.a().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(k0.a().getPackageName(), text);
        cmb.setPrimaryClip(clipData);
    }

}
