// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.core.task), not served by any registry.
package com.qiyukf.nimlib.core.task;

import com.qiyukf.nimlib.core.response.Response;
import com.qiyukf.nimlib.protocol.request.Request;

public abstract class RequestTask {
    public final Request request;

    public RequestTask(Request request) {
        this.request = request;
    }

    public abstract void onResponse(Response response);
}
