/*
 * Keeps ItemRepositoryImpl's per-device connection states in step with nearby-state callbacks. A
 * device changes only if its id is already in connectionStates and its stored state differs; the
 * map is then updated and a copy is offered to stateFlow.
 */
package app.item;

import app.finddevice.model.ConnectionState;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import app.util.DeviceIdMasker;
import app.nearby.NearbyStateObserver;

public final class NearbyStateListener implements NearbyStateObserver {
    public final ItemRepositoryImpl repository;

    public NearbyStateListener(ItemRepositoryImpl itemRepositoryImpl) {
        this.repository = itemRepositoryImpl;
    }

    @Override
    public final void onNearbyStateChanged(String deviceId, ConnectionState state) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        ItemRepositoryImpl itemRepositoryImpl = this.repository;
        // Only known devices whose state actually changed are updated
        if (!itemRepositoryImpl.connectionStates.containsKey(deviceId) || itemRepositoryImpl.connectionStates.get(deviceId) == state) {
            return;
        }
        // The device id is masked before it is written to the log.
        String maskedId = DeviceIdMasker.mask(deviceId, false);
        Logger2.logInfo("ItemRepositoryImpl", "onNearbyStateChanged", "deviceId:" + maskedId + ", state(" + state + ")");
        itemRepositoryImpl.connectionStates.put(deviceId, state);
        // A new HashMap is emitted, so later puts into connectionStates never change a snapshot
        // already sent.
        itemRepositoryImpl.stateFlow.tryEmit(new java.util.HashMap<>(itemRepositoryImpl.connectionStates));
    }
}
