// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.stats.network), not served by any registry.
package com.qiyukf.httpdns.stats.network;

import java.util.ArrayList;
import java.util.List;

public final class NetworkChangeRecorder {
    private static final NetworkChangeRecorder INSTANCE = new NetworkChangeRecorder();
    private final List<String> changes = new ArrayList<>();

    public static NetworkChangeRecorder getInstance() {
        return INSTANCE;
    }

    public synchronized void record(String networkType) {
        changes.add(networkType);
    }
}
