// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.log), not served by any registry.
package com.qiyukf.nimlib.log;

import android.util.Log;

public final class SdkLogger {
    public static void log(String msg) {
        Log.i("NimSdk", msg);
    }

    public static void trace(String msg) {
        Log.d("NimSdk", msg);
    }
}
