/*
 * Refreshes the published list of active nearby devices from a batch of monitoring results. Kind 0
 * filters the given batch through the owner and publishes it. Other kinds search the batch for a
 * found entry of the device being looked for and pass it to a ScanCoroutine or to the nearby
 * device. They then publish the filtered list taken from deviceListFlow instead of the batch. Each
 * publish calls onActiveDevicesChanged before handing the list to liveDevices.k.
 */
package app.find.pathfinder;

import app.ble.model.BleMonitoringInfo;
import app.ble.model.GattType;
import app.ble.model.MonitoringStatus;
import app.coroutines.DeviceFoundHandler;
import app.geofencing.ScanCoroutine;
import app.log.Logger2;
import app.target.ScanTarget;
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel;

import java.util.Iterator;
import java.util.List;

public final class DeviceListUpdateTask implements Runnable {
    /**
     * A value of 0 selects the plain republish; any other value selects the search-and-forward
     * path.
     */
    public final int kind;
    public final NearbyScanner owner;
    public final List devices;

    public DeviceListUpdateTask(NearbyScanner nearbyScanner, List list, int kind) {
        this.kind = kind;
        this.owner = nearbyScanner;
        this.devices = list;
    }

    @Override
    public final void run() {
        String scanDid2;
        // Kind 0 only republishes the filtered list; other kinds first look for the device being searched.
        switch (this.kind) {
            case 0:
                androidx.lifecycle.J_2 j2 = this.owner.liveDevices;
                List list = this.owner.filterActiveDevices(this.devices);
                this.owner.onActiveDevicesChanged(list);
                j2.k(list);
                return;
            default:
                androidx.lifecycle.J_2 j3 = this.owner.liveDevices;
                List devices = this.devices;
                // An empty batch skips the search and hands gc.r_2.a_2 to liveDevices.k without
                // calling onActiveDevicesChanged.
                if (!devices.isEmpty()) {
                    Logger2 logger = Logger2.INSTANCE;
                    Object found = null;
                    ScanTarget target = this.owner.scanTarget;
                    FindingDeviceModel targetModel = (target == null || target.released) ? null : (FindingDeviceModel) target.model;
                    Logger2.logInfo("NearbyScannerFmeGatt", "updateUnderScanningDevicesByInfoList", "finding scanDid : " + ((targetModel == null || (scanDid2 = targetModel.getScanDid()) == null) ? null : Ld.m_2.C0(8, scanDid2)) + " in list - " + devices);
                    // The first qualifying entry wins. uc.k_2.a must accept its deviceId against
                    // either the target model's scan id or the nearby device's stable id. The
                    // entry must also be FOUND, have a determined GATT type and carry a Bluetooth
                    // device. A released target counts as having no model.
                    Iterator it = devices.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            BleMonitoringInfo bleMonitoringInfo = (BleMonitoringInfo) next;
                            ScanTarget currentTarget = this.owner.scanTarget;
                            FindingDeviceModel currentModel = (currentTarget == null || currentTarget.released) ? null : (FindingDeviceModel) currentTarget.model;
                            if (uc.k_2.a(bleMonitoringInfo.info.deviceId, currentModel != null ? currentModel.getScanDid() : null) || uc.k_2.a(bleMonitoringInfo.info.deviceId, this.owner.nearbyDevice != null ? this.owner.nearbyDevice.getStableId() : null)) {
                                if (bleMonitoringInfo.status == MonitoringStatus.FOUND && bleMonitoringInfo.gattType != GattType.Undetermined && (bleMonitoringInfo.btDevice != null)) {
                                    found = next;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    BleMonitoringInfo bleMonitoringInfo2 = (BleMonitoringInfo) found;
                    if (bleMonitoringInfo2 != null) {
                        // A match ends the searching phase.
                        if (this.owner.searching) {
                            this.owner.searching = false;
                        }
                        // If the target is unreleased and has both a model and a
                        // DeviceFoundHandler, the match goes to a new ScanCoroutine given to
                        // Od.C_2.u. Otherwise it goes to the nearby device's sendCommand, or
                        // nowhere if there is no nearby device.
                        ScanTarget currentTarget = this.owner.scanTarget;
                        if ((currentTarget != null && !currentTarget.released ? (FindingDeviceModel) currentTarget.model : null) != null
                                && (currentTarget != null ? (DeviceFoundHandler) currentTarget.handler : null) != null) {
                            Wd.e_2 dispatcher = Od.N_2.a;
                            Od.C_2.u(Od.C_2.b(Ud.q_2.a), null, null, new ScanCoroutine(this.owner, bleMonitoringInfo2, null, 7), 3);
                        } else {
                            FindingDeviceState nearbyDevice = this.owner.nearbyDevice;
                            if (nearbyDevice != null) {
                                nearbyDevice.sendCommand(bleMonitoringInfo2);
                            }
                        }
                    }
                    // This list comes from deviceListFlow's current value, so it is republished
                    // whether or not the batch held a match.
                    List filterActiveDevices = this.owner.filterActiveDevices((List) this.owner.deviceListFlow.getValue());
                    this.owner.onActiveDevicesChanged(filterActiveDevices);
                    j3.k(filterActiveDevices);
                    return;
                }
                j3.k(gc.r_2.a_2);
                return;
        }
    }
}
