/*
 * Holds one device's ranging capability snapshot as an immutable value: a device id plus five int
 * states, one per ranging technology, all fixed at construction. Outside code can only build it
 * through createInstance, because the constructor is private, and then reads it through the
 * ProximityRangingCapabilities getters. toString renders every field but passes the device id
 * through DLog.secureDeviceId first, so the raw id is never appended.
 */
package com.samsung.android.mcf.proximity.interfaces;


import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.common.DLog;

public class ProximityRangingCapabilitiesWrapper implements ProximityRangingCapabilities {
    private final int mBtCsState;
    private final int mBtRssiState;
    private final String mDeviceId;
    private final int mUwbState;
    private final int mWifiNanRttPeriodicRangingState;
    private final int mWifiRttState;

    /**
     * Stores the arguments as given with no range checks; a null deviceId is kept and later handed
     * to DLog.secureDeviceId by toString.
     */
    private ProximityRangingCapabilitiesWrapper(String deviceId, int uwbState, int wifiRttState, int wifiNanRttPeriodicRangingState, int btCsState, int btRssiState) {
        this.mDeviceId = deviceId;
        this.mUwbState = uwbState;
        this.mWifiRttState = wifiRttState;
        this.mWifiNanRttPeriodicRangingState = wifiNanRttPeriodicRangingState;
        this.mBtCsState = btCsState;
        this.mBtRssiState = btRssiState;
    }

    /**
     * All five states are positional ints after the id, so swapping two of them compiles silently;
     * keep the order uwb, wifiRtt, wifiNanRttPeriodicRanging, btCs, btRssi.
     */
    public static ProximityRangingCapabilitiesWrapper createInstance(String deviceId, int uwbState, int wifiRttState, int wifiNanRttPeriodicRangingState, int btCsState, int btRssiState) {
        return new ProximityRangingCapabilitiesWrapper(deviceId, uwbState, wifiRttState, wifiNanRttPeriodicRangingState, btCsState, btRssiState);
    }

    @Override
    public int getBtCsState() {
        return this.mBtCsState;
    }

    @Override
    public int getBtRssiState() {
        return this.mBtRssiState;
    }

    @Override
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @Override
    public int getUwbState() {
        return this.mUwbState;
    }

    @Override
    public int getWifiNanRttPeriodicRangingState() {
        return this.mWifiNanRttPeriodicRangingState;
    }

    @Override
    public int getWifiRttState() {
        return this.mWifiRttState;
    }

    @Override
    public String toString() {
        // The prefix names the interface, not this class; with states 1, 0, 0, 2, 3 the result
        // ends with UwbState=1, WifiRttState=0, WifiNanRttPeriodicRangingState=0, BtCsState=2,
        // BtRssiState=3}.
        StringBuilder sb = new StringBuilder("ProximityRangingCapabilities{DeviceId=");
        sb.append(DLog.secureDeviceId(this.mDeviceId));
        sb.append(", UwbState=");
        sb.append(this.mUwbState);
        sb.append(", WifiRttState=");
        sb.append(this.mWifiRttState);
        sb.append(", WifiNanRttPeriodicRangingState=");
        sb.append(this.mWifiNanRttPeriodicRangingState);
        sb.append(", BtCsState=");
        sb.append(this.mBtCsState);
        sb.append(", BtRssiState=");
        // appends the last value and the closing brace, then builds the string
        sb.append(this.mBtRssiState);
        sb.append('}');
        return sb.toString();
    }
}
