// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.protocol.request), not served by any registry.
package com.qiyukf.nimlib.protocol.request;

public abstract class Request {
}
