/*
 * ResolveCallback that, when resolution finishes, looks up the record for the host name given at
 * construction and takes its IP list. The list stays empty when the result map is empty or has no
 * entry for that host. The constructor always sets the listener to null.
 */
package com.qiyukf.httpdns;

import com.qiyukf.httpdns.api.IpListener;
import com.qiyukf.httpdns.api.ResolveCallback;
import com.qiyukf.httpdns.model.HostRecord;
import com.qiyukf.httpdns.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IpCallback implements ResolveCallback {
    public final HttpDns httpDns;
    public final String hostName;
    public final IpListener listener;

    public IpCallback(HttpDns httpDns, String str) {
        this.httpDns = httpDns;
        this.hostName = str;
        this.listener = null;
    }

    @Override
    public final void onResolved(Map<String, HostRecord> map) {
        List<String> list = new ArrayList<>();
        // The map must be non-null, because size() is called before any check.
        if (map.size() > 0) {
            HostRecord record = map.get(this.hostName);
            if (record != null) {
                list = record.getIps();
            }
            if (this.listener != null && !CollectionUtils.isEmpty(list)) {
                list.get(0);
            }
        }
    }
}
