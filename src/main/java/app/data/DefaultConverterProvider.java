/*
 * Companion holder that reports the type converter classes a DAO needs. This one returns the
 * shared empty list, so none are required.
 */
package app.data;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultConverterProvider {
    private DefaultConverterProvider() {
    }

    public DefaultConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final List<KClass> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}
