// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.strategy), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.strategy;

import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;
import java.util.Set;

public interface DispatchStrategy {
    void dispatch(Set<ClientBinder> clients, String key, IpcMessage message);
}
