// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.constant), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.constant;

public final class ServiceUniqueId {
    public static final ServiceUniqueId IPC_OBSERVABLE_SERVICE_UNIQUE_ID = new ServiceUniqueId("ipc_observable");
    public final String name;

    public ServiceUniqueId(String name) {
        this.name = name;
    }
}
