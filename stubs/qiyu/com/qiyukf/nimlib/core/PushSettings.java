// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.core), not served by any registry.
package com.qiyukf.nimlib.core;

public final class PushSettings {
    private static boolean mixPushEnabled;

    public static void setMixPushEnabled(boolean enabled) {
        mixPushEnabled = enabled;
    }
}
