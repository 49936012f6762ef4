// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.session), not served by any registry.
package com.qiyukf.nimlib.session;

public final class SessionConfig {
    private static final SessionConfig INSTANCE = new SessionConfig();
    private final AttachmentParserRegistry attachmentParserRegistry = new AttachmentParserRegistry();

    public static SessionConfig getInstance() {
        return INSTANCE;
    }

    public AttachmentParserRegistry getAttachmentParserRegistry() {
        return attachmentParserRegistry;
    }
}
