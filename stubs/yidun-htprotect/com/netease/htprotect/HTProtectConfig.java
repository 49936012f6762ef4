// Stand-in for NetEase YiDun HTProtect (com.netease.htprotect), not served by any registry: the
// settings given to HTProtect.init.
package com.netease.htprotect;

import java.util.HashMap;
import java.util.Map;

public class HTProtectConfig {
    private String channel;
    private final Map<String, String> extraData = new HashMap<>();

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtraData(String key, String value) {
        extraData.put(key, value);
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }
}
