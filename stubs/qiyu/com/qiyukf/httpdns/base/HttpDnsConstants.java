// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.base), not served by any registry.
package com.qiyukf.httpdns.base;

public interface HttpDnsConstants {
    /** The DNS servers asked; here this machine only. */
    String[] IPV4_SERVERS = {"127.0.0.1"};
    String[] IPV6_SERVERS = {"::1"};
}
