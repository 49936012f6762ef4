// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.transaction), not served by any registry.
package com.qiyukf.nimlib.transaction;

public class Transaction {
    private int resultCode;

    public Transaction setResultCode(int code) {
        resultCode = code;
        return this;
    }

    public void reply() {
    }
}
