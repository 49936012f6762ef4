// Stand-in for Tencent Bugly (com.tencent.bugly.library), not served by any registry: crash reports
// go to the log only; nothing is uploaded.
package com.tencent.bugly.library;

import android.content.Context;
import android.util.Log;

public final class Bugly {
    private static final String TAG = "Bugly";
    private static BuglyBuilder builder;

    public static void init(Context context, BuglyBuilder buglyBuilder) {
        builder = buglyBuilder;
    }

    public static void testCrash(int type) {
        throw new RuntimeException("Bugly test crash " + type);
    }

    public static void handleCatchException(Thread thread, Throwable e, String message, byte[] extra, boolean upload) {
        Log.e(TAG, message + " (" + (thread == null ? "" : thread.getName()) + ")", e);
    }
}
