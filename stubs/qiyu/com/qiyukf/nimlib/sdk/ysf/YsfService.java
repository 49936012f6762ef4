// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.ysf), not served by any registry.
package com.qiyukf.nimlib.sdk.ysf;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface YsfService {
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    void registerAttachmentParser(int type, MsgAttachmentParser parser);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean sendToUI);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    void updateIMMessageStatus(IMMessage message, boolean updateToUI);

    void updateMessage(IMMessage message, boolean updateToUI);
}
