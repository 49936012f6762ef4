// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry: messages and recent contacts are kept in memory.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MsgDBHelper {
    private static final Map<String, IMMessageImpl> MESSAGES = new ConcurrentHashMap<>();
    private static final Map<String, RecentContactImpl> RECENTS = new ConcurrentHashMap<>();

    public static void saveMessage(IMMessageImpl message) {
        if (message.uuid != null) MESSAGES.put(message.uuid, message);
    }

    public static void updateMessageStatus(IMMessageImpl message) {
        saveMessage(message);
    }

    public static void updateMessage(IMMessageImpl message) {
        saveMessage(message);
    }

    public static RecentContactImpl queryRecentContact(String sessionId, SessionTypeEnum type) {
        return RECENTS.get(sessionId + "/" + type);
    }

    public static void saveRecentContact(RecentContact contact) {
        if (contact instanceof RecentContactImpl) {
            RECENTS.put(contact.getContactId() + "/" + contact.getSessionType(), (RecentContactImpl) contact);
        }
    }
}
