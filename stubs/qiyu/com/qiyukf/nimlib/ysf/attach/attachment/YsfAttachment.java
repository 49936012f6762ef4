// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.ysf.attach.attachment), not served by any registry.
package com.qiyukf.nimlib.ysf.attach.attachment;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;

public class YsfAttachment implements MsgAttachment {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toJson(boolean send) {
        return content == null ? "{}" : content;
    }
}
