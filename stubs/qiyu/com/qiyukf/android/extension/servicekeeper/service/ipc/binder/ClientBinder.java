// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.binder), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.binder;

import android.os.IBinder;

public class ClientBinder {
    private final IBinder binder;

    public ClientBinder(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder;
    }
}
