/*
 * Reports through getRequiredConverters that no type converters are required. Its public
 * constructor accepts and ignores a Kotlin default-constructor marker.
 */
package app.data;

import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

public final class TypeConverterProvider {
    private TypeConverterProvider() {
    }

    public TypeConverterProvider(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public final List<KClass> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}
