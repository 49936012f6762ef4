// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.refresh), not served by any registry: keeps the domains to refresh; no server is asked.
package com.qiyukf.httpdns.refresh;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DomainRefresher {
    private static final DomainRefresher INSTANCE = new DomainRefresher();
    private final Set<String> domains = new HashSet<>();

    public static DomainRefresher getInstance() {
        return INSTANCE;
    }

    public synchronized void refresh(List<String> domains) {
        if (domains != null) this.domains.addAll(domains);
    }

    public synchronized void restart() {
        domains.clear();
    }

    public synchronized void onNetworkChanged() {
        domains.clear();
    }
}
