/*
 * Abstract base for a device being found, exposing its state to the path finder as a
 * PathfinderDataSource. Four MutableStateFlows hold the connection flag, command availability, a
 * busy flag and the volume level; subclasses supply the device model, event handling, command
 * sending and the start of path finding. The interface getters hand out these same flows:
 * getPrimaryFlow returns the connection flag, getDirectionFlow the busy flag, both error getters
 * the availability flow and both distance getters the volume flow, so each pair shares one flow.
 * getNearbyDevices derives the offered commands from the device model's detail flags.
 */
package app.find.pathfinder;

import android.bluetooth.BluetoothDevice;

import com.samsung.android.app.find.core.model.device.DeviceDetailModel;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;
import com.samsung.android.app.find.domain.model.pathfinder.FmmFindDeviceModel;

import java.util.LinkedHashSet;
import java.util.Set;

import app.ble.model.BleMonitoringInfo;
import app.finddevice.model.CommandAvailability;
import app.finddevice.model.DeviceFeature;
import app.finddevice.model.VolumeLevel;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.pathfinder2.PathfinderDataSource;

public abstract class FindingDeviceState implements PathfinderDataSource {
    /**
     * Starts as null; this class only reads it, through getBluetoothDevice.
     */
    public BluetoothDevice bluetoothDevice;
    public final MutableStateFlow connectedState;
    public String deviceAddress;
    public final MutableStateFlow statusFlow;
    /**
     * Busy starts as false and volume as VolumeLevel.Mute; collectors reach them only through
     * getDirectionFlow and the two distance getters.
     */
    public final MutableStateFlow busyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow volumeFlow = StateFlowKt.MutableStateFlow(VolumeLevel.Mute);

    /**
     * The connection flag starts as false and command availability as CommandAvailability.DEFAULT.
     */
    public FindingDeviceState(FindingDeviceModel findingDeviceModel) {
        this.connectedState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.statusFlow = StateFlowKt.MutableStateFlow(CommandAvailability.DEFAULT);
    }

    public abstract FindingDeviceModel getDeviceModel();

    public abstract void onEvent(BleMonitoringInfo bleMonitoringInfo);

    /** Commands the device offers, unless it is registered for a person. */
    @Override
    public final Set getNearbyDevices() {
        // A LinkedHashSet keeps insertion order, so features always come out as Ring, Vibrate,
        // Led. The set is empty when there is no find-device model, when it is for people, or when
        // its detail model is null. With ring and LED set and vibrate clear, the result is {Ring,
        // Led}.
        Set set = new LinkedHashSet<>();
        FmmFindDeviceModel fmmFindDevice = getDeviceModel().getFmmFindDevice();
        if (fmmFindDevice != null && !fmmFindDevice.getForPeople()) {
            FmmFindDeviceModel currentFindDevice = getDeviceModel().getFmmFindDevice();
            if (currentFindDevice != null) {
                DeviceDetailModel detailModel = currentFindDevice.getDetailModel();
                if (detailModel != null) {
                    if (detailModel.getRing()) {
                        set.add(DeviceFeature.Ring);
                    }
                    if (detailModel.getVibrate()) {
                        set.add(DeviceFeature.Vibrate);
                    }
                    if (detailModel.getLed()) {
                        set.add(DeviceFeature.Led);
                    }
                }
            }
        }
        return set;
    }

    /**
     * Returns false unless a subclass overrides it.
     */
    public boolean isSupported() {
        return false;
    }

    public abstract void sendCommand(BleMonitoringInfo bleMonitoringInfo);

    public abstract void startPathFinding();

    @Override
    public MutableStateFlow getPrimaryFlow() {
        return this.connectedState;
    }

    @Override
    public final String getDeviceId() {
        return getDeviceModel().getDeviceId();
    }

    /**
     * Uses the find-device hash id as a stable identifier. Falls back to getDeviceId when there is
     * no find-device model or its hash id is null.
     */
    public final String getStableId() {
        String hashId;
        FmmFindDeviceModel fmmFindDevice = getDeviceModel().getFmmFindDevice();
        return (fmmFindDevice == null || (hashId = fmmFindDevice.getHashId()) == null) ? getDeviceId() : hashId;
    }

    @Override
    public final BluetoothDevice getBluetoothDevice() {
        return this.bluetoothDevice;
    }

    @Override
    public final MutableStateFlow getDirectionFlow() {
        return this.busyState;
    }

    @Override
    public final MutableStateFlow getErrorFlow() {
        return this.statusFlow;
    }

    @Override
    public final MutableStateFlow getDistanceFlow() {
        return this.volumeFlow;
    }

    @Override
    public final MutableStateFlow getDistanceFlow2() {
        return this.volumeFlow;
    }

    @Override
    public final MutableStateFlow getErrorFlow2() {
        return this.statusFlow;
    }
}
