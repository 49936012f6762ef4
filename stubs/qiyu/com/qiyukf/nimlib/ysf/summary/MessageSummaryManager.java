// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.ysf.summary), not served by any registry.
package com.qiyukf.nimlib.ysf.summary;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public final class MessageSummaryManager {
    private static final MessageSummaryManager INSTANCE = new MessageSummaryManager();
    /** The summarizer in use; with none a message has an empty summary. */
    public MessageSummarizer summarizer;

    public static MessageSummaryManager getInstance() {
        return INSTANCE;
    }

    public String getSummary(IMMessage message) {
        return summarizer == null ? "" : summarizer.getSummary(message);
    }
}
