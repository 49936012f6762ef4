// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.invocation), not served by any registry: no UI observes messages here, so notifications go nowhere.
package com.qiyukf.nimlib.invocation;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public final class MessageStore {
    public static void notifyRecentContact(RecentContact contact) {
    }

    public static void notifyMessageStatus(IMMessage message) {
    }

    public static void notifyMessages(List<? extends IMMessage> messages) {
    }
}
