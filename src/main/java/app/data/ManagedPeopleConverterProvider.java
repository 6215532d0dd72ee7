/*
 * Reports which type converters the managed people DAO needs: getRequiredConverters returns
 * Kotlin's shared empty list, so none are needed.
 */
package app.data;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManagedPeopleConverterProvider {
    public ManagedPeopleConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ManagedPeopleConverterProvider() {
    }

    public final List<KClass> getRequiredConverters() {
        return (List) EmptyList.INSTANCE;
    }
}
