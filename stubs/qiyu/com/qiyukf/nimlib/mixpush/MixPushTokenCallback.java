// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.mixpush), not served by any registry.
package com.qiyukf.nimlib.mixpush;

import com.qiyukf.nimlib.mixpush.token.MixPushToken;

public interface MixPushTokenCallback {
    void onTokenResult(MixPushToken token);
}
