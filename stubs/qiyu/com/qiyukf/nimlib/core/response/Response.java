// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.core.response), not served by any registry.
package com.qiyukf.nimlib.core.response;

public class Response {
    private final short code;

    public Response(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
