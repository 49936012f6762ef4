// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.attachment), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    public String url;

    @Override
    public String toJson(boolean send) {
        return JSONObject.quote(url == null ? "" : url);
    }
}
