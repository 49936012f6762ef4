// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.invocation), not served by any registry.
package com.qiyukf.nimlib.invocation;

public abstract class MessageDispatcher {
    private final Transaction transaction = new Transaction();

    public Transaction getTransaction() {
        return transaction;
    }
}
