package app.data;

import app.db.converter.AesEcbCipher;
import java.util.List;

public final class UserIdMapConverters {

    private UserIdMapConverters() {
    }

    public UserIdMapConverters(uc.f marker) {
        this();
    }

    /**
     * Declares that this DAO needs an AesEcbCipher type converter registered on the database.
     */
    public final List<Bc.c_2> getRequiredConverters() {
        return com.bumptech.glide.d_2.T(uc.u_2.a.b(AesEcbCipher.class));
    }
}
