// Stand-in for the Alipay face verification SDK (com.alipay.face.api), not served by any registry:
// the answer of a verify call (1000 means verified).
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
    public String retMessageSub;

    public ZIMResponse(int code, String reason, String retMessageSub) {
        this.code = code;
        this.reason = reason;
        this.retMessageSub = retMessageSub;
    }
}
