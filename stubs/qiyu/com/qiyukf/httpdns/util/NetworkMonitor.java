// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.util), not served by any registry.
package com.qiyukf.httpdns.util;

public class NetworkMonitor {
}
