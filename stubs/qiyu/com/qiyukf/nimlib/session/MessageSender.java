// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry: no IM server is reached, so a send answers "not connected".
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.core.RequestDispatcher;
import com.qiyukf.nimlib.invocation.Transaction;
import com.qiyukf.nimlib.ysf.callback.MessageSendCallback;

public final class MessageSender {
    public static void send(IMMessageImpl message, boolean resend, Transaction transaction, MessageSendCallback callback) {
        transaction.setResultCode(RequestDispatcher.NOT_CONNECTED).commit();
    }
}
