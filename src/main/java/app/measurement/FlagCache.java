/*
 * Resolves a named flag value. An override wins; with no p0_2.k the default is returned, and when
 * q2.e_2.g() is true the cached value (or default) is returned. Otherwise every FlagCache in
 * u_2.a_2 has its cachedValue refreshed from its provider, and this instance returns a fresh
 * provider read. The static flagLock is shared by all instances and guards cachedValue.
 */
package app.measurement;

import java.util.List;

public final class FlagCache {

    public static final Object flagLock = new Object();
    public final Object defaultValue;
    public final p_2 provider;
    public volatile Object cachedValue;
    public final Object lock;
    public final String name;

    public FlagCache(String name, Object defaultValue, p_2 provider) {
        cachedValue = null;
        lock = new Object();
        this.name = name;
        this.defaultValue = defaultValue;
        this.provider = provider;
    }

    public final Object resolve(Object override) {
        // Acquires and releases the lock as a memory barrier.
        synchronized (lock) {
        }
        if (override != null) {
            return override;
        }
        if (p0_2.k == null) {
            return this.defaultValue;
        }
        synchronized (flagLock) {
            if (q2.e_2.g()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            for (FlagCache flagCache : (List<FlagCache>) u_2.a_2) {
                if (q2.e_2.g()) {
                    // This exception sits outside the inner catch and propagates out of resolve.
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    p_2 flagProvider = flagCache.provider;
                    if (flagProvider != null) {
                        value = flagProvider.a();
                    }
                } catch (IllegalStateException e) {
                }
                Object lockObject = flagLock;
                synchronized (lockObject) {
                    flagCache.cachedValue = value;
                }
            }
        } catch (SecurityException e2) {
        }
        p_2 ownProvider = this.provider;
        if (ownProvider == null) {
            return this.defaultValue;
        }
        try {
            // Reads the provider again rather than the just-cached value; either exception falls
            // back to the default.
            return ownProvider.a();
        } catch (SecurityException | IllegalStateException e3) {
            return this.defaultValue;
        }
    }
}
