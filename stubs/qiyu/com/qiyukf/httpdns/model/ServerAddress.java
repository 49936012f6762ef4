// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.model), not served by any registry.
package com.qiyukf.httpdns.model;

public class ServerAddress {
    private final String ip;
    private final String port;

    public ServerAddress(String ip, String port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public String format(boolean ipv6) {
        return (ipv6 ? "[" + ip + "]" : ip) + ":" + port;
    }
}
