// Stand-in for the ChinaUMS unified pay SDK (com.chinaums.pppay.unify), not served by any registry.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public static final String CHANNEL_WEIXIN = "01";

    public String payChannel;
    public String payData;
}
