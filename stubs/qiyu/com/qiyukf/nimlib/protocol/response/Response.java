// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.protocol.response), not served by any registry.
package com.qiyukf.nimlib.protocol.response;

public class Response {
    private final short resCode;

    public Response(short resCode) {
        this.resCode = resCode;
    }

    public short getResCode() {
        return resCode;
    }
}
