/*
 * Lazily created process-wide client for HTTP DNS that holds the context, the options and the DNS
 * config, and tracks changes of network type. On a network switch, refreshNetworkType shifts the
 * stored types, resets the server pool's backup lists and notifies the DomainRefresher.
 * refreshDomains collects cached domains for the stored network type and hands them to the
 * refresher on the task executor. Initialisation and host resolution are native methods.
 */
package com.qiyukf.httpdns;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.function.Callback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.common.Resettable;
import com.qiyukf.httpdns.api.HttpDnsOptions;
import com.qiyukf.httpdns.api.ResolveCallback;
import com.qiyukf.httpdns.base.DnsConfig;
import com.qiyukf.httpdns.base.TaskExecutor;
import com.qiyukf.httpdns.cache.DnsCache;
import com.qiyukf.httpdns.cache.ServerPool;
import com.qiyukf.httpdns.log.DnsLogger;
import com.qiyukf.httpdns.model.HostRecord;
import com.qiyukf.httpdns.refresh.DomainRefresher;
import com.qiyukf.httpdns.stats.network.NetworkChangeRecorder;
import com.qiyukf.httpdns.util.NetworkMonitor;
import com.qiyukf.httpdns.util.NetworkUtils;

import java.util.List;
import java.util.Map;

public class HttpDns implements Resettable {
    public static final String TAG = "[" + HttpDns.class.getSimpleName() + "]";
    public static HttpDns instance;
    public Context context;
    public HttpDnsOptions config;
    public DnsConfig dnsConfig;
    /**
     * Static, so the first-call skip in refreshNetworkType happens once per process rather than
     * once per instance.
     */
    public static boolean firstRun = true;
    /**
     * After a switch this holds the type the device left, not the one it moved to, and
     * refreshDomains uses it as the cache key.
     */
    public String currentNetworkType = "";
    public String previousNetworkType = "";
    public NetworkMonitor networkMonitor;
    public static boolean initialized = false;

    /**
     * Double-checked locking on the class object, so concurrent first callers do not both
     * construct an instance.
     */
    public static HttpDns getInstance() {
        if (instance == null) {
            synchronized (HttpDns.class) {
                if (instance == null) {
                    instance = new HttpDns();
                }
            }
        }
        return instance;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public final native void a(Context context, DnsConfig dnsConfig);

    @Override
    public final void reset() {
        // The refresher restart runs on the task executor instead of the caller's thread.
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                DomainRefresher.getInstance().restart();
            }
        });
    }

    public final HttpDnsOptions getConfig() {
        return this.config;
    }

    public final DnsConfig getDnsConfig() {
        // Creates a default config the first time no config has been set, and keeps it for later
        // calls.
        if (this.dnsConfig == null) {
            this.dnsConfig = DnsConfig.Factory.createDefault();
        }
        return this.dnsConfig;
    }

    public final Context getContext() {
        return this.context;
    }

    public final native Map<String, HostRecord> a(List<String> list, ResolveCallback callback);

    public final native String a(String host);

    /**
     * Example with types A then B: the first call sees A and only stores it. A later call that
     * sees A again, or an empty type, logs and returns. A call that sees B sets currentNetworkType
     * to A and previousNetworkType to B, records A with NetworkChangeRecorder, clears the server
     * backups and notifies the refresher.
     */
    public final void refreshNetworkType() {
        String networkType = NetworkUtils.getNetworkType();
        if (firstRun) {
            firstRun = false;
            this.previousNetworkType = networkType;
            return;
        }
        if (TextUtils.isEmpty(networkType) || networkType.equals(this.previousNetworkType)) {
            DnsLogger.info("networkType : " + networkType + "\uff0c\u5f53\u524d\u65e0\u7f51\u6216\u548c\u4e0a\u6b21\u7f51\u7edc\u76f8\u540c");
            return;
        }
        StringBuilder sb = new StringBuilder("networkType : ");
        sb.append(networkType);
        sb.append("  preNetworkType : ");
        sb.append(this.previousNetworkType);
        DnsLogger.info(sb.toString());
        this.currentNetworkType = this.previousNetworkType;
        this.previousNetworkType = networkType;
        if (!firstRun) {
            NetworkChangeRecorder.getInstance().record(this.currentNetworkType);
        }
        // With the backups cleared, pickServer returns null until the backup lists are filled
        // again.
        ServerPool.getInstance().resetBackups();
        DomainRefresher.getInstance().onNetworkChanged();
    }

    public final void refreshDomains() {
        // The domain list is computed on the calling thread; only the refresh itself runs on the
        // executor.
        final List<String> cachedDomains = DnsCache.getInstance().getCachedDomains(this.currentNetworkType);
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                DomainRefresher.getInstance().refresh(cachedDomains);
            }
        });
    }

    private native void a(@Nullable List<String> list, @NonNull Callback<HostRecord> recordCallback, @NonNull Callback<String> domainCallback);
}
