// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.api), not served by any registry.
package com.qiyukf.httpdns.api;

public interface IpListener {
}
