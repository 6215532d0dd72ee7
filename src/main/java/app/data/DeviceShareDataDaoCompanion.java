package app.data;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Companion for DeviceShareDataDaoImpl. It returns the shared converter list from kotlin.collections.EmptyList.
 */
public final class DeviceShareDataDaoCompanion {
    private DeviceShareDataDaoCompanion() {
    }

    public final List<KClass> getRequiredConverters() {
        return EmptyList.INSTANCE;
    }

    public DeviceShareDataDaoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
