/*
 * Resolves the presence list for one device id. Stored presences come from the presence
 * repository. When components are requested and not skipped, the device is looked up in the D2D
 * device list and one presence is built per component, so the result length follows the component
 * count rather than the stored list.
 */
package app.device3;

import com.samsung.android.app.find.core.model.device.D2dComponent;
import com.samsung.android.app.find.core.model.device.D2dDeviceModel;
import com.samsung.android.app.find.core.model.type.PresenceType;

import app.find.repository.PresenceRepositoryImpl;
import app.sharing3.D2dRepository;
import app.sharing3.PresenceRepository;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DevicePresenceResolver {
    public final PresenceRepository deviceRepository;
    public final D2dRepository deviceListHolder;

    public DevicePresenceResolver(PresenceRepository deviceRepository, D2dRepository deviceListHolder) {
        this.deviceRepository = deviceRepository;
        this.deviceListHolder = deviceListHolder;
    }

    /**
     * Bit 2 of flags forces useComponents to false, and skipComponents is always passed as false;
     * for example, flags 2 returns the stored presences unchanged.
     */
    public static List resolvePresences$default(DevicePresenceResolver resolver, String deviceId, boolean useComponents, int flags) {
        return resolver.resolvePresences(deviceId, (flags & 2) != 0 ? false : useComponents, false);
    }

    public final List resolvePresences(String deviceId, boolean useComponents, boolean skipComponents) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");

        // The repository must be a PresenceRepositoryImpl, or this cast throws ClassCastException.
        List presences = ((PresenceRepositoryImpl) deviceRepository).getPresenceModel(deviceId).getPresences();

        if (!useComponents || skipComponents) {
            return presences;
        }

        D2dDeviceModel device = null;
        for (Object candidate : (Iterable) deviceListHolder.getD2dDevices().getValue()) {
            if (Intrinsics.areEqual(((D2dDeviceModel) candidate).getDeviceId(), deviceId)) {
                device = (D2dDeviceModel) candidate;
                break;
            }
        }

        // A device id missing from the D2D list falls back to the stored presences.
        if (device == null) {
            return presences;
        }

        Iterable components = device.getComponents();

        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(components, 10));

        int index = 0;
        // Example: components connected, not connected, not connected with stored presences
        // OFFLINE, ONLINE give ONLINE, ONLINE, OFFLINE.
        for (Object component : components) {
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Connected components resolve to online, others take the presence at the same index or offline
            result.add(((D2dComponent) component).getConnected()
                    ? PresenceType.ONLINE
                    : (index >= 0 && index < presences.size())
                            ? (PresenceType) presences.get(index)
                            : PresenceType.OFFLINE);
            index++;
        }
        return result;
    }
}
