/*
 * Declares that the `user_id_map` DAO needs the `AesEcbCipher` type converter. `UserIdMapDaoImpl`
 * looks that converter up from the database at run time.
 */
package app.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.db.converter.AesEcbCipher;
import java.util.List;

public final class UserIdMapConverters {

    private UserIdMapConverters() {
    }

    public UserIdMapConverters(DefaultConstructorMarker marker) {
        this();
    }

    public final List<KClass> getRequiredConverters() {
        return CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(AesEcbCipher.class));
    }
}
