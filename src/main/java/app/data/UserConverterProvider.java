/*
 * Companion holder that lists the converter classes a DAO needs. It returns a one-element list
 * holding JsonListConverter's KClass, resolved through Reflection.
 */
package app.data;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import app.db.converter.JsonListConverter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class UserConverterProvider {
    private UserConverterProvider() {
    }

    /**
     * The marker parameter is unused and only lets callers reach the private constructor.
     */
    public UserConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final List<KClass> getRequiredConverters() {
        return CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
    }
}
