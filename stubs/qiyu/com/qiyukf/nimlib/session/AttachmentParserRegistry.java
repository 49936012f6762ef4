// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AttachmentParserRegistry {
    private final Map<Integer, MsgAttachmentParser> parsers = new ConcurrentHashMap<>();

    public void register(int type, MsgAttachmentParser parser) {
        parsers.put(type, parser);
    }

    public MsgAttachmentParser get(int type) {
        return parsers.get(type);
    }
}
