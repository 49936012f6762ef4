/*
 * Process-wide cache of resolved host records, held in a static map keyed first by network type
 * and then by host name. saveRecord stores a new HostRecord built by the copy constructor, and
 * getHostRecord hands out a new one the same way. getCachedDomains builds the list of domains to
 * refresh from the pre-resolve domains and the hosts cached under two network types, then removes
 * blacklisted domains. markInvalid flags the records of one network type as invalid.
 */
package com.qiyukf.httpdns.cache;

import android.text.TextUtils;

import com.qiyukf.httpdns.HttpDns;
import com.qiyukf.httpdns.base.HttpDnsConstants;
import com.qiyukf.httpdns.log.DnsLogger;
import com.qiyukf.httpdns.model.HostRecord;
import com.qiyukf.httpdns.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DnsCache implements HttpDnsConstants {
    public DnsCache() {
    }

    public DnsCache(byte b) {
        this();
    }

    public static DnsCache getInstance() {
        return Holder.getInstance();
    }

    public static final class Holder {
        /**
         * Holder idiom: the instance is created when Holder is first loaded, which the JVM does
         * once.
         */
        public static final DnsCache INSTANCE = new DnsCache((byte) 0);

        public static DnsCache getInstance() {
            return INSTANCE;
        }
    }

    // Cached host records keyed by network type, then by host name
    public static final Map<String, Map<String, HostRecord>> cacheByNetwork = new HashMap<>(8);

    /**
     * Example: with pre-resolve domains a and b, cache entries b and c under the given type, and d
     * under the current type, the result holds a, b, c and d in hash-set order, minus any
     * blacklisted domain. The HashSet collapses the duplicate b.
     */
    public final synchronized List<String> getCachedDomains(String str) {
        Map<String, Map<String, HostRecord>> map;
        Set<String> hashSet = new HashSet<>();
        synchronized (this) {
            map = cacheByNetwork;
        }
        List<String> preResolveDomains = HttpDns.getInstance().getDnsConfig().getPreResolveDomains();
        if (preResolveDomains != null && !preResolveDomains.isEmpty()) {
            hashSet.addAll(preResolveDomains);
        }
        if (map != null && !map.isEmpty()) {
            Map<String, HostRecord> map2 = map.get(str);
            // Domains cached under the current network type are merged in as well, so after a
            // switch the list covers both the old network and the new one.
            Map<String, HostRecord> map3 = map.get(NetworkUtils.getNetworkType());
            if (map2 != null && !map2.isEmpty()) {
                hashSet.addAll(map2.keySet());
            }
            if (map3 != null && !map3.isEmpty()) {
                hashSet.addAll(map3.keySet());
            }
        }
        ArrayList<String> arrayList = new ArrayList<>(hashSet);
        // An explicit iterator lets blacklisted entries be removed from the copy during the walk.
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            if (isBlacklisted(it.next())) {
                it.remove();
            }
        }
        return arrayList;
    }

    /**
     * An exact match in domainBlackList is tried first, then the config's regex check, and each
     * hit is logged.
     */
    public static boolean isBlacklisted(String domain) {
        List<String> list = HttpDns.getInstance().getDnsConfig().getDomainBlackList();
        if (list != null && list.contains(domain)) {
            DnsLogger.info(domain + " is in domainBlackList");
            return true;
        } else if (HttpDns.getInstance().getDnsConfig().matchesBlackListRegex(domain)) {
            DnsLogger.info(domain + " is in blackListRegexValueSet");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the map for the current network type is consulted, so a record cached under another
     * type yields null. The copy returned can be changed without touching the cache.
     */
    public static HostRecord getHostRecord(String hostName) {
        if (TextUtils.isEmpty(hostName)) {
            return null;
        }
        String networkType = NetworkUtils.getNetworkType();
        Map<String, HostRecord> map = cacheByNetwork.get(networkType);
        if (map != null) {
            HostRecord hostRecord = map.get(hostName);
            if (hostRecord != null) {
                return new HostRecord(hostRecord);
            }
            return null;
        }
        return null;
    }

    public static Map<String, Map<String, HostRecord>> getCacheMap() {
        return cacheByNetwork;
    }

    /**
     * The key is the network type stored on the record, not the current network, so a record lands
     * under the type it was resolved on. The inner map is created on first use.
     */
    public final synchronized void putRecord(String str, HostRecord record) {
        if (TextUtils.isEmpty(str) || record == null) {
            return;
        }
        String networkType = record.getNetworkType();
        Map<String, HostRecord> map = cacheByNetwork.get(networkType);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            cacheByNetwork.put(networkType, map);
        }
        map.remove(str);
        map.put(str, record);
    }

    /**
     * The argument is a network type. Its records stay in the map but are flagged invalid.
     */
    public final synchronized void markInvalid(String str) {
        Map<String, HostRecord> map = cacheByNetwork.get(str);
        if (map != null && !map.isEmpty()) {
            for (HostRecord record : map.values()) {
                if (record != null) {
                    record.setValid(false);
                }
            }
        }
    }

    /**
     * The copy is stored under its own host name, so later changes to the caller's record do not
     * reach the cache.
     */
    public final void saveRecord(HostRecord record) {
        if (record == null || TextUtils.isEmpty(record.getHost())) {
            return;
        }
        HostRecord copy = new HostRecord(record);
        putRecord(copy.getHost(), copy);
    }
}
