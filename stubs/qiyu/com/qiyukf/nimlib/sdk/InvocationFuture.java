// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk), not served by any registry.
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {
}
