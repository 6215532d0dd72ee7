package app.data;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

/**
 * Companion for DeviceShareDataDaoImpl. It returns the shared converter list from gc.r_2.
 */
public final class DeviceShareDataDaoCompanion {
    private DeviceShareDataDaoCompanion() {
    }

    public final List<KClass> getRequiredConverters() {
        return gc.r_2.a_2;
    }

    public DeviceShareDataDaoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
