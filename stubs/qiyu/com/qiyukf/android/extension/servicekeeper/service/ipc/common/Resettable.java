// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.common), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.common;

public interface Resettable {
    void reset();
}
