package app.data.local;

import androidx.fragment.app.T;

/** v13→v14: geofencing 테이블 생성. */
public final class CreateGeofencingTable extends Z0.b_2 {
    public CreateGeofencingTable() {
        super(13, 14);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        // Coordinates are REAL here, unlike the TEXT lat and lng used in the other tables.
        T.r("CREATE TABLE IF NOT EXISTS `geofencing` (`placeId` TEXT NOT NULL, `callType` TEXT NOT NULL, `notiType` TEXT NOT NULL, `fromUserId` TEXT NOT NULL, `toUserId` TEXT NOT NULL, `placeName` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `radius` INTEGER NOT NULL, `cycle` TEXT NOT NULL, `requestTime` TEXT NOT NULL, PRIMARY KEY(`placeId`))", connection);
    }
}
