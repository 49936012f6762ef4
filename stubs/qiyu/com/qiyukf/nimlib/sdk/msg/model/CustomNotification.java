// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.model), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.model;

public class CustomNotification {
}
