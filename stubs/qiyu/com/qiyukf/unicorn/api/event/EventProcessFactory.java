// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api.event), not served by any registry.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
