// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.api), not served by any registry.
package com.qiyukf.httpdns.api;

import com.qiyukf.httpdns.model.HostRecord;
import java.util.Map;

public interface ResolveCallback {
    void onResolved(Map<String, HostRecord> records);
}
