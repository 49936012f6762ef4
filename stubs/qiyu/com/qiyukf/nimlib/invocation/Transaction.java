// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.invocation), not served by any registry.
package com.qiyukf.nimlib.invocation;

public class Transaction {
    private int resultCode;
    private boolean committed;

    public Transaction setResultCode(int code) {
        resultCode = code;
        return this;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void commit() {
        committed = true;
    }
}
