// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.ysf.summary), not served by any registry.
package com.qiyukf.nimlib.ysf.summary;

import com.qiyukf.nimlib.sdk.NimStrings;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public interface MessageSummarizer {
    String getSummary(IMMessage message);

    NimStrings getStrings();
}
