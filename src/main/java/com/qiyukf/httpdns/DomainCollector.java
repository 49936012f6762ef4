/*
 * Callback that adds each reported domain string to the set given at construction, so the caller
 * reads the results from its own set.
 */
package com.qiyukf.httpdns;

import com.qiyukf.android.extension.function.Callback;

import java.util.Set;

public final class DomainCollector implements Callback<String> {
    public final HttpDns httpDns;
    public final Set domains;

    public DomainCollector(HttpDns httpDns, Set domains) {
        this.httpDns = httpDns;
        this.domains = domains;
    }

    @Override
    public final void onResult(String str) {
        this.domains.add(str);
    }
}
