// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.constant), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team, Ysf
}
