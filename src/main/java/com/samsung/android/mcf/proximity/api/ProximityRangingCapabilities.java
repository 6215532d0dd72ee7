package com.samsung.android.mcf.proximity.api;

/**
 * Each get...State method returns ENABLED, DISABLED or UNAVAILABLE.
 */
public interface ProximityRangingCapabilities {
    // Values for ProximityRangingCapabilities.getXXXState()
    int ENABLED = 0;
    /**
     * ENABLED is 0, so a zero state reads as enabled, not as unavailable.
     */
    int DISABLED = 1;
    int UNAVAILABLE = 2;

    /**
     * Get device id of remote device.
     *
     * @return device id
     */
    String getDeviceId();

    /**
     * Get chipset support state of Bluetooth RSSI ranging technology.
     *
     * @return Bluetooth RSSI ranging state.
     */
    int getBtRssiState();

    /**
     * Get chipset support state of Bluetooth Channel Sounding technology.
     *
     * @return Bluetooth Channel Sounding state.
     */
    int getBtCsState();

    /**
     * Get chipset support state of Wi-Fi RTT technology.
     *
     * @return Wi-Fi RTT state.
     */
    int getWifiRttState();

    /**
     * Get periodic ranging state of remote smart device.
     *
     * @return periodic ranging state.
     */
    int getWifiNanRttPeriodicRangingState();

    /**
     * Get chipset support state of UWB technology.
     *
     * @return UWB state.
     */
    int getUwbState();

}
