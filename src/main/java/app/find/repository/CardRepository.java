/*
 * Holds a card network source, a local MigrationMarker source, a lock object and two mutable
 * slots, cardState and pendingSet, which start as null because nothing here assigns them.
 */
package app.find.repository;

import java.util.Set;

import app.data.local.MigrationMarker;

import app.find.network.NetworkDataSource;

public final class CardRepository {

    public final MigrationMarker localDataSource;

    public final Object lock = new Object();

    public kotlinx.coroutines.Deferred cardState;

    public Set pendingSet;

    public final NetworkDataSource networkDataSource;

    public CardRepository(NetworkDataSource networkDataSource, MigrationMarker migrationMarker) {
        // Each check throws before any field is assigned, naming the parameter that was null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkDataSource, "networkDataSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(migrationMarker, "localDataSource");
        this.networkDataSource = networkDataSource;
        this.localDataSource = migrationMarker;
    }
}
