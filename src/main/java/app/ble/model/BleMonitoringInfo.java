/*
 * Holds one snapshot of a monitored Bluetooth device: its monitoring status, the BluetoothDevice,
 * signal strength, an optional UWB token, the GATT type and the SearchNearbyDevice record it
 * belongs to. equals and hashCode cover all six fields in declaration order, so two snapshots that
 * differ only in rssi are distinct keys. toString builds a log line that passes the identifiers
 * through DeviceIdMasker before appending them.
 */
package app.ble.model;

import android.bluetooth.BluetoothDevice;

import app.pool.StringUtil;
import app.util.DeviceIdMasker;
import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BleMonitoringInfo {
    /**
     * status, gattType and info are dereferenced in hashCode and toString without checks, so they
     * must be non-null; btDevice and uwbToken may be null.
     */
    public final MonitoringStatus status;
    public final BluetoothDevice btDevice;
    public final int rssi;
    public final String uwbToken;
    public final GattType gattType;
    public final SearchNearbyDevice info;

    public BleMonitoringInfo(MonitoringStatus status, BluetoothDevice btDevice, int rssi, String uwbToken, GattType gattType, SearchNearbyDevice info) {
        this.status = status;
        this.btDevice = btDevice;
        this.rssi = rssi;
        this.uwbToken = uwbToken;
        this.gattType = gattType;
        this.info = info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BleMonitoringInfo)) {
            return false;
        }
        BleMonitoringInfo bleMonitoringInfo = (BleMonitoringInfo) obj;
        // status and gattType are compared by identity, while the other reference fields go
        // through Intrinsics.areEqual, which treats two nulls as equal.
        return this.status == bleMonitoringInfo.status && Intrinsics.areEqual(this.btDevice, bleMonitoringInfo.btDevice) && this.rssi == bleMonitoringInfo.rssi && Intrinsics.areEqual(this.uwbToken, bleMonitoringInfo.uwbToken) && this.gattType == bleMonitoringInfo.gattType && Intrinsics.areEqual(this.info, bleMonitoringInfo.info);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        // A null btDevice adds 0 to the hash instead of throwing, and a null uwbToken does the
        // same further down.
        BluetoothDevice bluetoothDevice = this.btDevice;
        int rssiHash = StringUtil.hashWithInt(this.rssi, (hashCode + (bluetoothDevice == null ? 0 : bluetoothDevice.hashCode())) * 31, 31);
        String uwbToken = this.uwbToken;
        return this.info.hashCode() + ((this.gattType.hashCode() + ((rssiHash + (uwbToken != null ? uwbToken.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String address;
        BluetoothDevice bluetoothDevice = this.btDevice;
        String maskedAddress = null;
        // The address is read only when a device is present, so with btDevice null, maskedAddress
        // stays null and the output shows "[btAddress]null".
        if (bluetoothDevice != null && (address = bluetoothDevice.getAddress()) != null) {
            maskedAddress = DeviceIdMasker.mask(address, false);
        }
        // The address and locationId use the two-argument mask with false, and the token and ids
        // use the one-argument form; appId and the timing values are appended unmasked.
        String maskedUwbToken = DeviceIdMasker.mask(this.uwbToken);
        SearchNearbyDevice searchNearbyDevice = this.info;
        String maskedPrivateId = DeviceIdMasker.mask(searchNearbyDevice.privateId);
        boolean notified = searchNearbyDevice.isNotified;
        long startMonitoringTime = searchNearbyDevice.startMonitoringTime;
        long monitoringTime = searchNearbyDevice.monitoringTime;
        String maskedDeviceId = DeviceIdMasker.mask(searchNearbyDevice.deviceId);
        String appId = searchNearbyDevice.appId;
        String maskedLocationId = DeviceIdMasker.mask(searchNearbyDevice.locationId, false);
        StringBuilder sb = new StringBuilder("BleMonitoringInfo - [status]");
        sb.append(this.status);
        sb.append(" [btAddress]");
        sb.append(maskedAddress);
        sb.append(" [rssi]");
        sb.append(this.rssi);
        sb.append(" [gattType]");
        sb.append(this.gattType);
        sb.append(" [uwbToken]");
        StringUtil.appendParts(sb, maskedUwbToken, " [privateId]", maskedPrivateId, " [notified]");
        sb.append(notified);
        sb.append(" [startMonitoringTime]");
        sb.append(startMonitoringTime);
        HelperUtils.appendWithLong(sb, " [monitoringTime]", monitoringTime, " [deviceId]");
        StringUtil.appendParts(sb, maskedDeviceId, " [appId]", appId, " [locationId]");
        sb.append(maskedLocationId);
        return sb.toString();
    }
}
