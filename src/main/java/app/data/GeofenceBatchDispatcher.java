/*
 * Wraps a geofence batch write as a one-argument function of a SQLite connection, so
 * GeofencingDao_Impl can pass it to a connection runner. The captured kind selects delete or
 * insert over the captured Place array.
 */
package app.data;

import app.entity.Place;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class GeofenceBatchDispatcher implements Function1 {
    public final int kind;
    public final GeofencingDao_Impl dao;
    public final Place[] geofences;

    public GeofenceBatchDispatcher(GeofencingDao_Impl geofencingDao_Impl, Place[] placeArr, int i) {
        this.kind = i;
        this.dao = geofencingDao_Impl;
        this.geofences = placeArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 deletes; every other value, for example 1, inserts.
        switch (this.kind) {
            case 0:
                return GeofencingDao_Impl.runDeleteMultiple(this.dao, this.geofences, (SQLiteConnection) obj);
            default:
                return GeofencingDao_Impl.runInsertMultiple(this.dao, this.geofences, (SQLiteConnection) obj);
        }
    }
}
