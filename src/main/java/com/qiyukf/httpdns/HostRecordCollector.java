/*
 * Callback that puts each non-null host record into the caller's map under the record's host name.
 * A later record for the same host replaces the earlier one, and null results are ignored.
 */
package com.qiyukf.httpdns;

import com.qiyukf.android.extension.function.Callback;
import com.qiyukf.httpdns.model.HostRecord;

import java.util.Map;

public final class HostRecordCollector implements Callback<HostRecord> {
    public final HttpDns httpDns;
    public final Map resultMap;

    public HostRecordCollector(HttpDns httpDns, Map resultMap) {
        this.httpDns = httpDns;
        this.resultMap = resultMap;
    }

    @Override
    public final void onResult(HostRecord hostRecord) {
        HostRecord hostRecord2 = hostRecord;
        if (hostRecord2 != null) {
            this.resultMap.put(hostRecord2.getHost(), hostRecord2);
        }
    }
}
