// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.nimlib.sdk), not served by any registry.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
