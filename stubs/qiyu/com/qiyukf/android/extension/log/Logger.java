// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.log), not served by any registry.
package com.qiyukf.android.extension.log;

import android.util.Log;

public final class Logger {
    public static void error(String msg, Throwable t) {
        Log.e("Qiyu", msg, t);
    }
}
