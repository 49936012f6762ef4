// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.mixpush), not served by any registry: no vendor push token is cached here.
package com.qiyukf.nimlib.mixpush;

public final class MixPushCache {
    public static void clear() {
    }
}
