// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.model), not served by any registry.
package com.qiyukf.httpdns.model;

import java.util.ArrayList;
import java.util.List;

public class HostRecord {
    private String host;
    private List<String> ips = new ArrayList<>();
    private String networkType = "";
    private boolean valid = true;

    public HostRecord(String host, List<String> ips, String networkType) {
        this.host = host;
        this.ips = new ArrayList<>(ips);
        this.networkType = networkType;
    }

    public HostRecord(HostRecord other) {
        this(other.host, other.ips, other.networkType);
        this.valid = other.valid;
    }

    public String getHost() {
        return host;
    }

    public List<String> getIps() {
        return ips;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
