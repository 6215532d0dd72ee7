package app.data;

import app.entity.Place;
import d1.Connection;
import tc.CameraChangeListener;

/**
 * Runs a batch of geofences on a connection: kind 0 deletes them, any other kind inserts them.
 */
public final class GeofenceBatchDispatcher implements CameraChangeListener {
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
        switch (this.kind) {
            case 0:
                return GeofencingDao_Impl.deleteGeofencingsInConnection(this.dao, this.geofences, (Connection) obj);
            default:
                return GeofencingDao_Impl.insertGeofencingsInConnection(this.dao, this.geofences, (Connection) obj);
        }
    }
}
