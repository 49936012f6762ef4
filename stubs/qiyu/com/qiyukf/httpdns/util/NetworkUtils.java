// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.util), not served by any registry.
package com.qiyukf.httpdns.util;

public final class NetworkUtils {
    /** The stand-in watches no network, so the type is always unknown (""). */
    public static String getNetworkType() {
        return "";
    }
}
