/*
 * Routes IPC messages to registered clients through a table that maps a service id to a dispatch
 * strategy. The table is static and holds a single pairing, the observable-service id with a
 * RemoteCallbackBroadcaster. The dispatch entry point takes the clients map, two strings and a
 * message, and is native.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch;

import com.qiyukf.android.extension.servicekeeper.constant.ServiceUniqueId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.strategy.DispatchStrategy;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.dispatch.strategy.RemoteCallbackBroadcaster;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ObservableDispatcher implements IObservableDispatcher {
    public static final String EMPTY_STRING = "";
    public static final HashMap<ServiceUniqueId, DispatchStrategy> dispatchers = new HashMap<>();

    static {
        // Runs when the class loads, so the entry is in place before any instance exists.
        dispatchers.put(ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new RemoteCallbackBroadcaster());
    }

    @Override
    public final native void a(ConcurrentHashMap<String, Set<ClientBinder>> clientsMap, String str, String str2, IpcMessage message);
}
