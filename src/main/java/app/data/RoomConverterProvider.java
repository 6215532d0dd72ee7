/*
 * Companion holder that reports the type converters a DAO depends on. The single entry is
 * JsonListConverter's Kotlin class, obtained through Reflection so it is a KClass.
 */
package app.data;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import app.db.converter.JsonListConverter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class RoomConverterProvider {
    private RoomConverterProvider() {
    }

    /**
     * The marker argument is ignored and only exposes the private constructor.
     */
    public RoomConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final List<KClass> getRequiredConverters() {
        return CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
    }
}
