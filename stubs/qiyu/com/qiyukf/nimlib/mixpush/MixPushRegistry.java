// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.mixpush), not served by any registry.
package com.qiyukf.nimlib.mixpush;

public final class MixPushRegistry {
    /** No vendor push channel registers with the stand-in. */
    public static boolean isRegistered(int pushType) {
        return false;
    }
}
