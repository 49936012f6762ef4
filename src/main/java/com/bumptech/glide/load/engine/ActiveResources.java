/*
 * Tracks resources currently in use by key through weak references, so an in-use EngineResource
 * can be found again without being kept alive. When the collector clears one, its reference lands
 * on referenceQueue, and a dedicated thread drains the queue through cleanupRef. If the reference
 * kept a strong Resource, that resource is rewrapped and handed to the listener as released, so
 * the underlying data is not lost. setListener must run before any cacheable reference is cleaned
 * up, because cleanupRef calls the listener directly.
 */
package com.bumptech.glide.load.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ActiveResources {
    /**
     * Holds at most one reference per key; every access goes through this object's monitor.
     */
    @VisibleForTesting
    public final Map<Key, ResourceWeakReference> activeEntries = new HashMap();
    /**
     * Passed to each reference as its retention flag; when false, no strong Resource is kept and a
     * collected entry is simply dropped.
     */
    public final boolean cacheEnabled;
    public final Executor cleanupExecutor;
    /**
     * Volatile so the cleanup thread's loop sees the flag set by shutdown.
     */
    public volatile boolean isShutdown;
    public EngineResource.ResourceListener listener;
    public final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue();

    public ActiveResources(boolean cacheEnabled) {
        this(cacheEnabled, Executors.newSingleThreadExecutor(new ResourceThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResources(boolean cacheEnabled, Executor cleanupExecutor) {
        this.cacheEnabled = cacheEnabled;
        this.cleanupExecutor = cleanupExecutor;
        // The drain loop starts immediately and occupies the executor's thread, blocking on the
        // queue until shutdown.
        cleanupExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResources.this.cleanReferenceQueue();
            }
        });
    }

    /**
     * Replacing an entry releases the old reference, dropping its strong resource, so a later
     * cleanup of it returns early without reporting a release.
     */
    public synchronized void activate(Key key, EngineResource<?> resource) {
        ResourceWeakReference toPut = new ResourceWeakReference(key, resource, this.referenceQueue, this.cacheEnabled);
        ResourceWeakReference removed = this.activeEntries.put(key, toPut);
        if (removed != null) {
            removed.release();
        }
    }

    public synchronized void deactivate(Key key) {
        ResourceWeakReference removed = this.activeEntries.remove(key);
        if (removed != null) {
            removed.release();
        }
    }

    /**
     * Returns null both when no entry exists and when the referent was already collected; in the
     * latter case it cleans up at once instead of waiting for the queue thread, re-entering this
     * monitor.
     */
    @Nullable
    public synchronized EngineResource<?> get(Key key) {
        EngineResource<?> active;
        ResourceWeakReference activeRef = this.activeEntries.get(key);
        if (activeRef == null) {
            active = null;
        } else {
            active = activeRef.get();
            if (active == null) {
                cleanupRef(activeRef);
            }
        }
        return active;
    }

    public void setListener(EngineResource.ResourceListener listener) {
        // Locks are taken listener first, then this object.
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    // Runs on the cleanup executor until shutdown, releasing references as they get collected.
    public void cleanReferenceQueue() {
        while (!this.isShutdown) {
            try {
                // remove() blocks until the collector enqueues a reference; on interrupt, the
                // status is restored and the loop re-checks isShutdown.
                cleanupRef((ResourceWeakReference) this.referenceQueue.remove());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Removes the key under the lock, then returns if the reference is not cacheable or its
     * resource is already null. Otherwise it wraps the retained Resource in a fresh EngineResource
     * and calls the listener outside the lock.
     */
    public void cleanupRef(@NonNull ResourceWeakReference ref) {
        Resource<?> resource;
        synchronized (this) {
            this.activeEntries.remove(ref.key);
            if (!ref.isCacheable || ref.resource == null) {
                return;
            }
            resource = ref.resource;
        }
        EngineResource<?> newResource = new EngineResource<>(resource, true, false, ref.key, this.listener);
        this.listener.onResourceReleased(ref.key, newResource);
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final Key key;
        public final boolean isCacheable;
        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(@NonNull Key key, @NonNull EngineResource<?> referent, @NonNull ReferenceQueue<? super EngineResource<?>> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = Preconditions.checkNotNull(key);
            // A resource is kept only when the referent is cacheable and retention is allowed; in
            // that case a null getResource() fails the precondition check.
            this.resource = (!referent.isCacheable() || !isActiveResourceRetentionAllowed) ? null : Preconditions.checkNotNull(referent.getResource());
            this.isCacheable = referent.isCacheable();
        }

        public void release() {
            this.resource = null;
            clear();
        }
    }

    @VisibleForTesting
    public void shutdown() {
        this.isShutdown = true;
        if (this.cleanupExecutor instanceof ExecutorService) {
            com.bumptech.glide.util.Executors.shutdownAndAwaitTermination((ExecutorService) this.cleanupExecutor);
        }
    }
}
