// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.mixpush.request), not served by any registry.
package com.qiyukf.nimlib.mixpush.request;

import com.qiyukf.nimlib.mixpush.token.MixPushToken;
import com.qiyukf.nimlib.protocol.request.Request;

public class MixPushTokenRequest extends Request {
    public final MixPushToken token;

    public MixPushTokenRequest(MixPushToken token) {
        this.token = token;
    }
}
