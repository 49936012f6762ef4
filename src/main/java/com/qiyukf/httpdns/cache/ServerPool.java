/*
 * Holds the addresses of the DNS servers the client can query. The primary IPv4 and IPv6 lists are
 * seeded at construction from built-in constants, each with port 443. The backup lists start
 * empty, and their private setters replace their contents. All picks are random: pickServerByType
 * returns a bare IP from a primary list, pickServer a formatted address from a backup list, and
 * pickServerExcluding a formatted primary address that is not in a given list.
 * HttpDns.refreshNetworkType calls resetBackups on a network switch.
 */
package com.qiyukf.httpdns.cache;

import com.qiyukf.httpdns.base.HttpDnsConstants;
import com.qiyukf.httpdns.model.IpType;
import com.qiyukf.httpdns.model.ServerAddress;
import com.qiyukf.httpdns.net.server.response.ServerListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ServerPool implements HttpDnsConstants {
    public final List<ServerAddress> ipv4Servers = new ArrayList<>(8);
    public final List<ServerAddress> ipv6Servers = new ArrayList<>(8);
    public final List<ServerAddress> ipv4Backup = new ArrayList<>(8);
    public final List<ServerAddress> ipv6Backup = new ArrayList<>(8);
    public String lastIp = "";
    public long lastTime = 0;
    public boolean paused = false;
    public static long lastRefreshTime = -1;

    public ServerPool(byte b) {
        this();
    }

    /**
     * The primary lists are filled here, so they are populated before getInstance first returns.
     */
    public ServerPool() {
        initIpv4Servers();
        initIpv6Servers();
    }

    public static ServerPool getInstance() {
        return Holder.getInstance();
    }

    private void initIpv4Servers() {
        for (String ip : HttpDnsConstants.IPV4_SERVERS) {
            ipv4Servers.add(new ServerAddress(ip, "443"));
        }
    }

    private void initIpv6Servers() {
        for (String ip : HttpDnsConstants.IPV6_SERVERS) {
            ipv6Servers.add(new ServerAddress(ip, "443"));
        }
    }

    /**
     * 生产随机数（0...bound-1）
     */
    private synchronized int randomIndex(int bound) {
        // bound must be positive, because Random.nextInt throws IllegalArgumentException for zero;
        // that is why every caller checks the list size first.
        return new Random().nextInt(bound);
    }

    /**
     * Falls back to the first built-in address when the list is empty or the chosen entry is null.
     * Any type other than IPV4 or IPV6 yields an empty string, and a null type throws
     * NullPointerException at the switch.
     */
    public final synchronized String pickServerByType(IpType type) {
        String address;
        switch (type) {
            case IPV4:
                int length = ipv4Servers.size();
                if (length == 0) {
                    address = HttpDnsConstants.IPV4_SERVERS[0];
                } else {
                    ServerAddress hostRecord = ipv4Servers.get(randomIndex(length));
                    address = hostRecord == null ? HttpDnsConstants.IPV4_SERVERS[0] : hostRecord.getIp();
                }
                return address;
            case IPV6:
                int length2 = ipv6Servers.size();
                if (length2 == 0) {
                    address = HttpDnsConstants.IPV6_SERVERS[0];
                } else {
                    ServerAddress hostRecord2 = ipv6Servers.get(randomIndex(length2));
                    address = hostRecord2 == null ? HttpDnsConstants.IPV6_SERVERS[0] : hostRecord2.getIp();
                }
                return address;
            default:
                return "";
        }
    }

    /**
     * Returns null when the chosen backup list is empty. Example: with three IPv4 backups,
     * randomIndex(3) yields 0, 1 or 2, and that entry is formatted for IPv4.
     */
    public final synchronized String pickServer(boolean isIPV6) {
        List<ServerAddress> list;
        int size;
        ServerAddress hostRecord = null;
        list = isIPV6 ? ipv6Backup : ipv4Backup;
        size = list.size();
        if (size == 0) {
            return null;
        }

        hostRecord = list.get(randomIndex(size));
        return hostRecord == null ? null : hostRecord.format(isIPV6);
    }

    /**
     * An empty exclusion list hands off to the native b(z). Otherwise primary entries are filtered
     * by their format() output, so the excluded strings must match that format. Example: with
     * primaries P1, P2 and P3, and P2's formatted address excluded, P1 and P3 remain, are
     * shuffled, and the first is returned. If every primary is excluded, the result is null.
     */
    public final synchronized String pickServerExcluding(boolean z, List<String> list) {
        String str;
        if (com.qiyukf.httpdns.util.CollectionUtils.isEmpty(list)) {
            return b(z);
        }
        List<ServerAddress> list2 = z ? ipv6Servers : ipv4Servers;

        if (list2.size() == 0) {
            return null;
        }

        ArrayList<ServerAddress> arrayList = new ArrayList<>();
        for (ServerAddress hostRecord : list2) {
            if (!list.contains(hostRecord.format(z))) {
                arrayList.add(hostRecord);
            }
        }

        ServerAddress server = null;
        if (arrayList.isEmpty()) {
            str = null;
        } else {
            // The shuffle works on the filtered copy, so the order of the primary list does not
            // change.
            Collections.shuffle(arrayList);
            server = arrayList.get(0);
            str = server == null ? null : server.format(z);
        }
        return str;
    }

    public final synchronized void resetBackups() {
        clearIpv4Backup();
        clearIpv6Backup();
    }

    private native String b(boolean z);

    private synchronized void setIpv4Backup(List<ServerAddress> list) {
        // A null or empty list is ignored, so the current backups are kept rather than wiped;
        // clearIpv4Backup is the way to empty them.
        if (list == null || list.isEmpty()) {
            return;
        }
        ipv4Backup.clear();
        ipv4Backup.addAll(list);
    }

    private synchronized void clearIpv4Backup() {
        ipv4Backup.clear();
    }

    private synchronized void setIpv6Backup(List<ServerAddress> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ipv6Backup.clear();
        ipv6Backup.addAll(list);
    }

    private synchronized void clearIpv6Backup() {
        ipv6Backup.clear();
    }

    public final native boolean a(ServerListResponse response);

    public final native void b();

    public static final class Holder {
        /**
         * Created by the no-argument constructor when Holder is first loaded.
         */
        public static final ServerPool INSTANCE = new ServerPool();

        public static ServerPool getInstance() {
            return INSTANCE;
        }
    }

    public static final String TAG = "[" + ServerPool.class.getSimpleName() + "]";
}
