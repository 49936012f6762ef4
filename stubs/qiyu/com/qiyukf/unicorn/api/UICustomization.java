// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn.api), not served by any registry.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
