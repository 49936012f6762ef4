// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.core), not served by any registry: no IM server is reached, so each request answers "not connected".
package com.qiyukf.nimlib.core;

import com.qiyukf.nimlib.core.response.Response;
import com.qiyukf.nimlib.core.task.RequestTask;

public final class RequestDispatcher {
    /** The answer of every request: the IM link is not connected. */
    public static final short NOT_CONNECTED = 415;
    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public void send(RequestTask task) {
        task.onResponse(new Response(NOT_CONNECTED));
    }
}
