/*
 * Completion callback that settles one pending ActiveResourceCache entry. Under the cache's lock
 * it drops the entry only if the entry still holds this future, and when the future succeeded it
 * stores the result as a weak reference. A newer future put under the same key is left alone, and
 * a failure just removes the entry.
 */
package app.cache2;

import java.lang.ref.WeakReference;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class PendingRemovalHandler implements BiFunction<Object, Throwable, Void> {
    public final ActiveResourceCache cache;
    public final Object key;
    public final CompletableFuture value;

    public PendingRemovalHandler(ActiveResourceCache cache, Object key, CompletableFuture value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
    }

    @Override
    public Void apply(Object resource, Throwable ex) {
        synchronized (this.cache) {
            synchronized (this.cache.lock) {
                // only settle the entry if it still belongs to this future
                if (this.cache.pendingFutures.get(this.key) == this.value) {
                    this.cache.pendingFutures.remove(this.key);
                    if (ex == null) {
                        this.cache.resourceRefs.put(this.key, new WeakReference<>(resource));
                    }
                }
            }
        }
        return null;
    }
}
