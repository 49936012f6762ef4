// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.protocol.callback), not served by any registry.
package com.qiyukf.nimlib.protocol.callback;

public class CallbackOptions {
}
