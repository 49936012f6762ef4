// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.httpdns.base), not served by any registry.
package com.qiyukf.httpdns.base;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DnsConfig {
    private final List<String> preResolveDomains = new ArrayList<>();
    private final List<String> domainBlackList = new ArrayList<>();
    private final List<Pattern> blackListRegex = new ArrayList<>();

    public List<String> getPreResolveDomains() {
        return preResolveDomains;
    }

    public List<String> getDomainBlackList() {
        return domainBlackList;
    }

    public boolean matchesBlackListRegex(String domain) {
        for (Pattern pattern : blackListRegex) {
            if (domain != null && pattern.matcher(domain).matches()) return true;
        }
        return false;
    }

    public static final class Factory {
        public static DnsConfig createDefault() {
            return new DnsConfig();
        }
    }
}
