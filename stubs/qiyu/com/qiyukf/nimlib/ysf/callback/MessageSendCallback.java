// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.ysf.callback), not served by any registry.
package com.qiyukf.nimlib.ysf.callback;

public class MessageSendCallback {
}
