/*
 * Caches resources by id under one lock, either as a weak reference to a finished value or as the
 * still-running CompletableFuture that will produce it. putResource picks the form from the
 * future's state, and for a pending future it registers a PendingRemovalHandler that later moves
 * the entry to the weak map on success. getResource prefers a live weak value, then the pending
 * future.
 */
package app.cache2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class ActiveResourceCache implements ResourceCache {
    public final HashMap<Object, CompletableFuture<Object>> pendingFutures;
    public final HashMap<Object, WeakReference<Object>> resourceRefs;
    /**
     * Monitor guarding both maps, which PendingRemovalHandler also takes; each put leaves an id in
     * at most one of the two maps.
     */
    public final Object lock;


    public ActiveResourceCache() {
        this.lock = new Object();
        this.resourceRefs = new HashMap();
        this.pendingFutures = new HashMap();
    }

    public void putResource(Object id, CompletableFuture futureResource) {
        java.util.Objects.requireNonNull(id, "Parameter 'id' was null.");
        java.util.Objects.requireNonNull(futureResource, "Parameter 'futureResource' was null.");
        // A failed or cancelled future is dropped, and any earlier entry for id stays as it was.
        if (futureResource.isDone()) {
            if (futureResource.isCompletedExceptionally()) {
                return;
            }
            Object resource = futureResource.getNow((Object) null);
            // Throws NullPointerException when the completed value is null, so null is never
            // cached.
            resource.getClass();
            synchronized (this.lock) {
                this.resourceRefs.put(id, new WeakReference(resource));
                this.pendingFutures.remove(id);
            }
            return;
        }
        synchronized (this.lock) {
            this.pendingFutures.put(id, futureResource);
            this.resourceRefs.remove(id);
        }
        // Registered only after the pending entry exists, so a handler that runs at once because
        // the future has just finished still finds that entry.
        futureResource.handle(new PendingRemovalHandler(this, id, futureResource));
    }

    public CompletableFuture getResource(Object id) {
        java.util.Objects.requireNonNull(id, "Parameter 'id' was null.");
        synchronized (this.lock) {
            Object obj = this.resourceRefs.get(id);
            WeakReference ref = (WeakReference) obj;
            if (ref != null) {
                Object result = ref.get();
                if (result != null) {
                    return CompletableFuture.completedFuture(result);
                }
                // The referent was collected, so the stale entry is pruned and the call falls
                // through to the pending future, or null if there is none.
                this.resourceRefs.remove(id);
            }
            return this.pendingFutures.get(id);
        }
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            Iterator<Map.Entry<Object, CompletableFuture<Object>>> it = this.pendingFutures.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = it.next();
                // The entry is removed before cancel because cancel runs the handler on this
                // thread; the handler then finds no entry to change, and the iteration is not
                // disturbed.
                it.remove();
                CompletableFuture value = (CompletableFuture) entry.getValue();
                if (!value.isDone()) {
                    value.cancel(true);
                }
            }
            this.resourceRefs.clear();
        }
    }

    @Override
    public long getCurrentSize() {
        return 0L;
    }
}
