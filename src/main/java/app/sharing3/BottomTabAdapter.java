/*
 * Static helper that forwards a suspending fetchMyDevices call to a DeviceRepository.
 */
package app.sharing3;

import continuations.SuspendContinuation;
import java.io.Serializable;
import app.find.repository.DeviceRepositoryImpl;

public abstract class BottomTabAdapter {
    public static Serializable fetch(DeviceRepository deviceRepository, SuspendContinuation continuation) {
        // The cast throws ClassCastException if the repository is any other DeviceRepository
        // implementation.
        return ((DeviceRepositoryImpl) deviceRepository).fetchMyDevices("", continuation);
    }
}
