// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer;

import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;

public interface IObserverRegistry {
    boolean a(IpcMessage message);

    boolean b(IpcMessage message);
}
