// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.protocol.callback), not served by any registry.
package com.qiyukf.nimlib.protocol.callback;

import com.qiyukf.nimlib.protocol.request.Request;
import com.qiyukf.nimlib.protocol.response.Response;

public abstract class ResponseCallback {
    public final Request request;
    public final CallbackOptions options;

    public ResponseCallback(Request request, CallbackOptions options) {
        this.request = request;
        this.options = options;
    }

    public abstract void onResponse(Response response);
}
