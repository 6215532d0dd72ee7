/*
 * Reports which type converters the manage item DAO needs: getRequiredConverters returns Kotlin's
 * shared empty list, so none are needed.
 */
package app.data;

import kotlin.reflect.KClass;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManageItemConverterProvider {
    public ManageItemConverterProvider(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private ManageItemConverterProvider() {
    }

    public final List<KClass> getRequiredConverters() {
        return (List) EmptyList.INSTANCE;
    }
}
