package app.data.local;

import androidx.fragment.app.T;

/** v19→v20: recommended_safe_place_location 테이블 생성. */
public final class CreateRecommendedSafePlaceLocationTable extends Z0.b_2 {
    public CreateRecommendedSafePlaceLocationTable() {
        super(19, 20);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("CREATE TABLE IF NOT EXISTS `recommended_safe_place_location` (`time` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `deviceId` TEXT NOT NULL, PRIMARY KEY(`time`))", connection);
    }
}
