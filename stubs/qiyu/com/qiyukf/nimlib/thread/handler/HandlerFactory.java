// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.thread.handler), not served by any registry.
package com.qiyukf.nimlib.thread.handler;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerFactory {
    /** A handler on a thread of its own. */
    public static Handler newHandler(Context context) {
        HandlerThread thread = new HandlerThread("nim-handler");
        thread.start();
        return new Handler(thread.getLooper());
    }
}
