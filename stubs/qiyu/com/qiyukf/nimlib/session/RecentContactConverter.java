// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry.
package com.qiyukf.nimlib.session;

public final class RecentContactConverter {
    public static RecentContactImpl fromMessage(IMMessageImpl message) {
        RecentContactImpl contact = new RecentContactImpl();
        contact.contactId = message.sessionId;
        contact.sessionType = message.sessionType;
        contact.recentMessageId = message.uuid;
        contact.msgType = message.msgType;
        contact.attachment = message.attachment;
        return contact;
    }
}
