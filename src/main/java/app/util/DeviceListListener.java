/*
 * One Observer class serves two roles chosen by type, and target must be of the matching class or
 * the cast fails. With type 0, each value is a LoadingState whose content is handed to a
 * CameraChangeListener only on its first delivery. With any other type, each value is a
 * NearbyConnection update applied to a NearbyScanner. On connect, it may launch a SuspendTask for
 * the nearby device, then clears the scan ids and marks the scanner as searching. On disconnect,
 * it passes itself to a call on the device's secondary flow and resets the scanner's device,
 * refCount and searching flag.
 */
package app.util;

import app.find.pathfinder.NearbyScanner;
import app.find.pathfinder.FindingDeviceState;
import app.find.repository.LocationLogger;
import app.find.repository.SuspendTask;
import app.finddevice.model.NearbyConnection;
import app.log.Logger2;
import app.pathfinder2.PathfinderDataSource;
import app.reflect2.Intrinsics;

import Od.CoroutineLauncher;
import Od.Dispatchers;

import androidx.lifecycle.Observer;
import androidx.lifecycle.a0_2;

import tc.CameraChangeListener;

import Wd.CoroutineContextKey;
import Wd.CoroutineDispatchers;

/**
 * Observer whose behaviour depends on type:
 * type 0 consumes a one-shot event and passes its content on,
 * any other type reacts to nearby connection changes of a scanner.
 */
public final class DeviceListListener implements Observer {

    public final int type;
    public final Object target;

    public DeviceListListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                LoadingState event = (LoadingState) value;
                Intrinsics.checkNotNullParameter(event, "event");
                Object content = null;
                // The flag is set before forwarding, so a repeated delivery of the same event, or
                // an event whose content is null, forwards nothing.
                if (!event.handled) {
                    event.handled = true;
                    content = event.content;
                }
                if (content != null) {
                    ((CameraChangeListener) target).invoke(content);
                    return;
                }
                return;
            }
            default: {
                NearbyConnection c = (NearbyConnection) value;
                NearbyScanner scanner = (NearbyScanner) target;
                Intrinsics.checkNotNullParameter(c, "c");
                if (c.connected) {
                    final Logger2 logger = Logger2.INSTANCE;
                    Logger2.logInfo("NearbyScannerFmeGatt", "onChanged", "device connected > stopMonitoring");
                    LocationLogger.logValue("scaningStopped : ", "NearbyScannerFmeGatt", "stopMonitoring", scanner.searching);
                    // While a search is already running, a connect only produces the log lines;
                    // the scan ids and flags stay untouched.
                    if (scanner.searching) {
                        return;
                    }
                    FindingDeviceState nearbyDevice = scanner.nearbyDevice;
                    // A device reporting isSupported also ends handling here, before the scan
                    // state is reset.
                    if (nearbyDevice != null && nearbyDevice.isSupported()) {
                        return;
                    }
                    FindingDeviceState nearbyDevice2 = scanner.nearbyDevice;
                    if (nearbyDevice2 != null) {
                        CoroutineContextKey context = Dispatchers.defaultScheduler;
                        // Runs the SuspendTask for the scanner and its device on a scope built
                        // from CoroutineDispatchers.INSTANCE; this method returns without waiting
                        // for it.
                        CoroutineLauncher.launch(CoroutineLauncher.createScope(CoroutineDispatchers.INSTANCE), null, null, new SuspendTask(scanner, nearbyDevice2, null, 11), 3);
                    }
                    // Reached also when no device is set. Marking searching true makes any further
                    // connect event return early at the check above.
                    scanner.scanIds.clear();
                    scanner.searching = true;
                    return;
                }
                PathfinderDataSource pathfinderDataSource = scanner.nearbyDevice;
                if (pathfinderDataSource != null) {
                    // The call goes through the device's secondary flow with this observer. Then
                    // the device is cleared, refCount drops to 0 and searching ends; with no
                    // device, a disconnect changes nothing.
                    a0_2.b(pathfinderDataSource.getSecondaryFlow()).j(this);
                    scanner.nearbyDevice = null;
                    scanner.refCount = 0;
                    scanner.searching = false;
                    return;
                }
                return;
            }
        }
    }
}
