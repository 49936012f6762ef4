// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib), not served by any registry.
package com.qiyukf.nimlib;

import android.content.Context;

public final class SdkContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
