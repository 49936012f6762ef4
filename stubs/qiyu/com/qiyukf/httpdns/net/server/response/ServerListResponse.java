// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.net.server.response), not served by any registry.
package com.qiyukf.httpdns.net.server.response;

public class ServerListResponse {
}
