/*
 * Provider that returns a new, empty ConcurrentHashMap on every provide() call; the stored
 * registry reference plays no part in building it.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.server.observer;

import com.qiyukf.android.extension.function.Provider;

import java.util.concurrent.ConcurrentHashMap;

public final class ObserverMapFactory implements Provider {
    public final ObserverRegistry registry;

    public ObserverMapFactory(ObserverRegistry observerRegistry) {
        this.registry = observerRegistry;
    }

    @Override
    public final Object provide() {
        return new ConcurrentHashMap();
    }
}
