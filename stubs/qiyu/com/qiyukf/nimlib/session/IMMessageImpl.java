// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class IMMessageImpl implements IMMessage {
    public String uuid;
    public String sessionId;
    public SessionTypeEnum sessionType = SessionTypeEnum.Ysf;
    public MsgTypeEnum msgType = MsgTypeEnum.text;
    public MsgAttachment attachment;

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }
}
