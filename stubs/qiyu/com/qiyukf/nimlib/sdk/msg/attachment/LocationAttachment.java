// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.attachment), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.attachment;

public class LocationAttachment implements MsgAttachment {
    public double latitude;
    public double longitude;

    @Override
    public String toJson(boolean send) {
        return "{\"lat\":" + latitude + ",\"lng\":" + longitude + "}";
    }
}
