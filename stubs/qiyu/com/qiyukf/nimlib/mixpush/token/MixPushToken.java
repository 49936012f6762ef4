// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.mixpush.token), not served by any registry.
package com.qiyukf.nimlib.mixpush.token;

public class MixPushToken {
    private static MixPushToken saved;
    private final int pushType;
    private final String token;

    public MixPushToken(int pushType, String token) {
        this.pushType = pushType;
        this.token = token;
    }

    public static void save(MixPushToken token) {
        saved = token;
    }

    public int getPushType() {
        return pushType;
    }

    public String getToken() {
        return token;
    }

    public boolean isEmpty() {
        return token == null || token.isEmpty();
    }
}
