/*
 * Completes a Transaction when a protocol response arrives. The constructor keeps the service and
 * the transaction, and onResponse copies the response's result code into the transaction and
 * commits it.
 */
package com.qiyukf.nimlib.ysf.service;

import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.protocol.callback.CallbackOptions;
import com.qiyukf.nimlib.protocol.callback.ResponseCallback;
import com.qiyukf.nimlib.protocol.request.Request;
import com.qiyukf.nimlib.protocol.response.Response;

public final class YsfServiceImplCallback extends ResponseCallback {
    private final Transaction handler;
    private final YsfServiceImpl outer;


    public YsfServiceImplCallback(YsfServiceImpl service, Request request, CallbackOptions options, Transaction transaction) {
        super(request, options);
        this.outer = service;
        this.handler = transaction;
    }

    @Override
    public final void onResponse(Response response) {
        // The code is passed through unchanged for success and failure alike, so whoever waits on
        // the transaction sees the server's code.
        handler.setResultCode(response.getResCode()).commit();
    }
}
