// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;

public class RecentContactImpl implements RecentContact {
    public String contactId;
    public SessionTypeEnum sessionType;
    public String recentMessageId;
    public MsgTypeEnum msgType;
    public MsgAttachment attachment;
    public String attachmentJson;
    public String content;

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setAttachmentJson(String json) {
        attachmentJson = json;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
