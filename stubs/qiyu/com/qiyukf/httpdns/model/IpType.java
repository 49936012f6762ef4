// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.model), not served by any registry.
package com.qiyukf.httpdns.model;

public enum IpType {
    IPV4, IPV6
}
