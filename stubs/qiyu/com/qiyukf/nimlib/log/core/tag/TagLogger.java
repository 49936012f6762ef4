// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.log.core.tag), not served by any registry.
package com.qiyukf.nimlib.log.core.tag;

import android.util.Log;

public final class TagLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
