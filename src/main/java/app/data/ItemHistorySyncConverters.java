/*
 * Reports the converter classes a DAO needs. `getRequiredConverters` always returns an empty list,
 * and the marker constructor only delegates.
 */
package app.data;

import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

public final class ItemHistorySyncConverters {

    public ItemHistorySyncConverters(DefaultConstructorMarker marker) {
        this();
    }

    private ItemHistorySyncConverters() {
    }

    public final List<KClass> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }
}
