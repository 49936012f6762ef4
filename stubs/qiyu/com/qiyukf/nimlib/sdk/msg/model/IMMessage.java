// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.model), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgAttachment getAttachment();
}
