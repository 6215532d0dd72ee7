/*
 * Holds a network data source together with two concurrent maps and a lock object, all fixed at
 * construction.
 */
package app.find.repository;

import app.find.network.NetworkDataSource;

import java.util.concurrent.ConcurrentHashMap;

public final class NetworkSyncCache {

    public final NetworkDataSource networkDataSource;

    /**
     * Both maps are raw and start empty; a ConcurrentHashMap rejects null keys and null values.
     */
    public final ConcurrentHashMap pendingByKey = new ConcurrentHashMap<>();

    public final ConcurrentHashMap resultsByKey = new ConcurrentHashMap<>();

    public final Object lock = new Object();

    public NetworkSyncCache(NetworkDataSource dataSource) {
        // A null data source throws here, before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "networkDataSource");
        this.networkDataSource = dataSource;
    }
}
