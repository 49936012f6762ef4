// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch;

import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public interface IObservableDispatcher {
    void a(ConcurrentHashMap<String, Set<ClientBinder>> clientsMap, String serviceName, String key, IpcMessage message);
}
