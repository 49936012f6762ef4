// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk.msg.attachment), not served by any registry.
package com.qiyukf.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
