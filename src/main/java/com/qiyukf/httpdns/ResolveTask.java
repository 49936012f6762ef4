/*
 * Runnable that bundles the HttpDns client, a DNS config, a set of hosts, a result map and a
 * resolve callback, so all of them reach an executor together. The run body is native.
 */
package com.qiyukf.httpdns;

import com.qiyukf.httpdns.api.ResolveCallback;
import com.qiyukf.httpdns.base.DnsConfig;

import java.util.Map;
import java.util.Set;

public final class ResolveTask implements Runnable {
    public final HttpDns httpDns;
    public final DnsConfig dnsConfig;
    public final Set hosts;
    public final Map resultMap;
    public final ResolveCallback callback;

    public ResolveTask(HttpDns httpDns, DnsConfig dnsConfig, Set hosts, Map resultMap, ResolveCallback callback) {
        this.httpDns = httpDns;
        this.dnsConfig = dnsConfig;
        this.hosts = hosts;
        this.resultMap = resultMap;
        this.callback = callback;
    }

    @Override
    public final native void run();
}
