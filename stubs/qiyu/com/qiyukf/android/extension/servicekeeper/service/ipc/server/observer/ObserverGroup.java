// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer), not served by any registry.
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer;

import java.util.HashSet;
import java.util.Set;

public class ObserverGroup<T> {
    public final Set<T> observers = new HashSet<>();
}
