/*
 * Reports that the lba_device DAO needs exactly one type converter, JsonListConverter, which
 * LbaDeviceDaoImpl later looks up from the database.
 */
package app.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import app.db.converter.JsonListConverter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class LbaDeviceCompanion {
    private LbaDeviceCompanion() {
    }

    public final List<KClass> getRequiredConverters() {
        return CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
    }

    public LbaDeviceCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
