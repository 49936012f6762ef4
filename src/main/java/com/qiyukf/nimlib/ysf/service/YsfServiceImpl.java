/*
 * Implements the service calls for saving, sending and updating messages. Storage goes through
 * MsgDBHelper, and changes are then pushed to listeners through MessageStore. Methods that receive
 * a transaction from getTransaction() complete it there instead of returning a future, so they
 * return null. Every message passed in is cast to IMMessageImpl, so other IMMessage
 * implementations fail with ClassCastException.
 */
package com.qiyukf.nimlib.ysf.service;

import com.qiyukf.nimlib.invocation.MessageDispatcher;
import com.qiyukf.nimlib.invocation.MessageStore;
import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import com.qiyukf.nimlib.sdk.ysf.YsfService;
import com.qiyukf.nimlib.session.IMMessageImpl;
import com.qiyukf.nimlib.session.MessageSender;
import com.qiyukf.nimlib.session.MsgDBHelper;
import com.qiyukf.nimlib.session.RecentContactConverter;
import com.qiyukf.nimlib.session.RecentContactImpl;
import com.qiyukf.nimlib.session.SessionConfig;
import com.qiyukf.nimlib.ysf.callback.MessageSendCallback;
import com.qiyukf.nimlib.ysf.summary.MessageSummaryManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务操作接口的实现
 */
public class YsfServiceImpl extends MessageDispatcher implements YsfService {
    @Override
    public native InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    @Override
    public void registerAttachmentParser(int type, MsgAttachmentParser parser) {
        // The parser is stored in the process-wide registry held by the SessionConfig singleton,
        // so later lookups for this type anywhere use it.
        SessionConfig.getInstance().getAttachmentParserRegistry().register(type, parser);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean sendToUI) {
        IMMessageImpl imMessage = (IMMessageImpl) message;
        MsgDBHelper.saveMessage(imMessage);
        MessageStore.notifyRecentContact(RecentContactConverter.fromMessage(imMessage));
        // Result code 200 is committed right after the database write and the recent-contact
        // notice, whether or not sendToUI is set.
        getTransaction().setResultCode(200).commit();

        if (sendToUI) {
            List<IMMessageImpl> notifyList = new ArrayList<>(1);
            notifyList.add(imMessage);
            MessageStore.notifyMessages(notifyList);
        }

        // Callers get the outcome through the committed transaction, not from this return value.
        return null;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The current transaction is handed to MessageSender so the send outcome can complete it
        // later; this method returns at once with null.
        MessageSender.send((IMMessageImpl) message, resend, getTransaction(), new MessageSendCallback());
        return null;
    }

    @Override
    public void updateIMMessageStatus(IMMessage message, boolean updateToUI) {
        IMMessageImpl imMessage = (IMMessageImpl) message;
        MsgDBHelper.updateMessageStatus(imMessage);
        if (updateToUI) {
            MessageStore.notifyMessageStatus(imMessage);
        }
        // The recent-contact entry is refreshed only when the message has an attachment and is the
        // latest message of its session, matched by uuid.
        if (message.getAttachment() != null) {
            RecentContactImpl recentContact = MsgDBHelper.queryRecentContact(message.getSessionId(), message.getSessionType());
            if (recentContact != null && recentContact.getRecentMessageId().equals(message.getUuid())) {
                // The summary is computed from the message before the contact's attachment JSON is
                // overwritten.
                String content = MessageSummaryManager.getInstance().getSummary(message);
                recentContact.setAttachmentJson(message.getAttachment().toJson(true));
                // 重新设置真实的content
                if (recentContact.getMsgType() != MsgTypeEnum.custom && recentContact.getMsgType() != MsgTypeEnum.appCustom) {
                    recentContact.setContent(content);
                } else if (recentContact.getMsgType() == MsgTypeEnum.custom || recentContact.getMsgType() == MsgTypeEnum.appCustom) {
                    recentContact.setContent(recentContact.getAttachment().toJson(true));
                }
                // The entry is saved to the database first, then the same updated object is sent
                // to recent-contact listeners.
                MsgDBHelper.saveRecentContact((RecentContact) recentContact);
                MessageStore.notifyRecentContact(recentContact);
            }
        }
    }

    @Override
    public void updateMessage(IMMessage message, boolean updateToUI) {
        IMMessageImpl imMessage = (IMMessageImpl) message;
        // Unlike updateIMMessageStatus, this leaves the recent-contact entry untouched.
        MsgDBHelper.updateMessage(imMessage);
        if (updateToUI) {
            MessageStore.notifyMessageStatus(imMessage);
        }
    }
}
