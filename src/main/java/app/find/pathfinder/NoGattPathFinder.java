/*
 * Path finder for a device used without a GATT connection. Each ring and LED request only logs and
 * returns a failed task with "Not supported". RSSI readings from onEvent or sendCommand go out on
 * a one-slot shared flow, and a state flow tracks the connection: onEvent sets it connected after
 * forwarding the reading, and startPathFinding sets it back. The ring and finding flags are
 * read-only views of flows held only in constructor locals, so both stay false.
 */
package app.find.pathfinder;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.util2.HelperUtils;
import app.ble.model.BleMonitoringInfo;
import app.ble.model.SearchNearbyDevice;
import app.finddevice.model.DisconnectionCause;
import app.finddevice.model.NearbyConnection;
import app.log.Logger2;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class NoGattPathFinder extends FindingDeviceState {
    public final FindingDeviceModel device;
    public final boolean supported;
    public final MutableSharedFlow lifecycleHolder;
    /**
     * Connection state, starting as not connected with cause NothingSpecial; getTrackingState
     * returns its read-only view, withNoGatt.
     */
    public final MutableStateFlow withGatt;
    public final kotlinx.coroutines.flow.StateFlow withNoGatt;
    public final kotlinx.coroutines.flow.Flow signalStateFlow;
    public final kotlinx.coroutines.flow.StateFlow ringState;
    /**
     * Long.MAX_VALUE marks this as unset until sendCommand computes an end time.
     */
    public long lastRingTimestamp;
    public final kotlinx.coroutines.flow.StateFlow signalState;

    public NoGattPathFinder(FindingDeviceModel findingDeviceModel) {
        super(findingDeviceModel);
        this.device = findingDeviceModel;
        this.supported = true;
        // The RSSI readings (sendCommand), published as the signal state; a new collector gets the
        // latest one.
        this.lifecycleHolder = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
        MutableStateFlow withGatt = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new NearbyConnection(false, DisconnectionCause.NothingSpecial));
        this.withGatt = withGatt;
        this.withNoGatt = kotlinx.coroutines.flow.FlowKt.asStateFlow(withGatt);
        this.signalStateFlow = lifecycleHolder;

        Boolean initialValue = Boolean.FALSE;
        MutableStateFlow withGattRing = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initialValue);
        // The mutable flows behind ringState and signalState stay in locals, so nothing can set
        // them and both remain false.
        this.ringState = kotlinx.coroutines.flow.FlowKt.asStateFlow(withGattRing);
        this.lastRingTimestamp = Long.MAX_VALUE;

        MutableStateFlow withGattFinding = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initialValue);
        this.signalState = kotlinx.coroutines.flow.FlowKt.asStateFlow(withGattFinding);
    }

    // Starts the LED blinking (PathfinderDataSource.awaitLocation)
    @Override
    public Object awaitLocation(kotlin.coroutines.Continuation continuation) {
        // Each ring and LED method logs its action with ">> HIT <<" and returns
        // HelperUtils.failedTask without using the continuation.
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "startBlinkLed", ">> HIT <<");
        return HelperUtils.failedTask("Not supported");
    }

    // Stops the LED blinking
    @Override
    public Object awaitDisconnection(kotlin.coroutines.Continuation continuation) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "stopBlinkLed", ">> HIT <<");
        return HelperUtils.failedTask("Not supported");
    }

    /**
     * getSignalState returns the RSSI flow. getStatusFlow, getSecondaryFlow and getTrackingState
     * below return the ring flag, the finding flag and the connection state.
     */
    @Override
    public kotlinx.coroutines.flow.Flow getSignalState() {
        return this.signalStateFlow;
    }

    @Override
    public StateFlow getStatusFlow() {
        return this.ringState;
    }

    @Override
    public StateFlow getSecondaryFlow() {
        return this.signalState;
    }

    @Override
    public kotlinx.coroutines.flow.StateFlow getTrackingState() {
        return this.withNoGatt;
    }

    @Override
    public boolean isSupported() {
        return this.supported;
    }

    @Override
    public FindingDeviceModel getDeviceModel() {
        return this.device;
    }


    // Stops ringing the device
    @Override
    public Object awaitConnection(kotlin.coroutines.Continuation continuation) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "stopRing", ">> HIT <<");
        return HelperUtils.failedTask("Not supported");
    }

    // Starts ringing the device
    @Override
    public Object awaitDeviceStatus(kotlin.coroutines.Continuation continuation) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "startRing", ">> HIT <<");
        return HelperUtils.failedTask("Not supported");
    }

    @Override
    public void onEvent(BleMonitoringInfo bleMonitoringInfo) {
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "connect", ">> HIT <<");

        // The reading is emitted before the connection state becomes connected.
        sendCommand(bleMonitoringInfo);
        NearbyConnection connectState = new NearbyConnection(true, DisconnectionCause.NothingSpecial);
        this.withGatt.setValue(connectState);
    }

    @Override
    public void startPathFinding() {
        // Only logs and marks the device as not connected; the RSSI flow keeps replaying its last
        // reading.
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logInfo("NearbyDeviceNoGatt", "disconnect", ">> HIT <<");

        Logger2.logInfo("NearbyDeviceNoGatt", "resetToDefault", ">> HIT <<");
        NearbyConnection connectState = new NearbyConnection(false, DisconnectionCause.NothingSpecial);
        this.withGatt.setValue(connectState);
    }

    @Override
    public void sendCommand(BleMonitoringInfo bleMonitoringInfo) {
        Logger2 logger = Logger2.INSTANCE;

        int rssi = bleMonitoringInfo.rssi;
        // Set only once, from the first monitoring info received.
        if (this.lastRingTimestamp == Long.MAX_VALUE) {
            SearchNearbyDevice searchDevice = bleMonitoringInfo.info;
            long startTime = searchDevice.startMonitoringTime;
            // Example: startMonitoringTime 1,000,000 and monitoringTime 30 give 1,000,000 + 30 *
            // 1000 = 1,030,000.
            long duration = searchDevice.monitoringTime * 1000;
            this.lastRingTimestamp = duration + startTime;
        }
        Logger2.logInfo("NearbyDeviceNoGatt", "updateAttributes", String.valueOf(rssi));
        // With one replay slot and DROP_OLDEST, tryEmit always succeeds without suspending, and a
        // newer reading replaces an unread one. The int rssi is boxed to an Integer.
        this.lifecycleHolder.tryEmit(rssi);

    }
}
