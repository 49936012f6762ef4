/*
 * Keeps observer groups in a two-level concurrent map, keyed first by one string and then by
 * another. ObserverGroup objects are recycled through a factory pool whose creator builds empty
 * groups. Both message-handling methods are native.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer;

import com.qiyukf.android.extension.function.Creator;
import com.qiyukf.android.extension.pool.Pools;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcMessage;

import java.util.concurrent.ConcurrentHashMap;

public class ObserverRegistry implements IObserverRegistry {

    public static final String EMPTY_STRING = "";

    /**
     * Each level is a ConcurrentHashMap, so single gets and puts are atomic, but a check-then-put
     * that spans both levels is not.
     */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, ObserverGroup<String>>> observersByService = new ConcurrentHashMap<>();
    // Reuses observer groups instead of allocating a new one each time
    public final Pools.FactoryPool<ObserverGroup<String>> pool = new Pools.FactoryPool<>(new Creator() {
        @Override
        public final Object create() {
            return new ObserverGroup<>();
        }
    });

    @Override
    public final native boolean a(IpcMessage message);

    @Override
    public final native boolean b(IpcMessage message);
}
