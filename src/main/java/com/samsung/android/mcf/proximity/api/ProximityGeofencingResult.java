package com.samsung.android.mcf.proximity.api;

/**
 * The PROXIMITY_GEOFENCE_EVENT_* constants below are the values defined for getGeofenceEvent.
 */
public interface ProximityGeofencingResult {

    /**
     * UNKNOWN is 0, so a default int value reads as unknown rather than as ingress or egress.
     */
    int PROXIMITY_GEOFENCE_EVENT_UNKNOWN = 0;

    int PROXIMITY_GEOFENCE_EVENT_INGRESS = 1;

    int PROXIMITY_GEOFENCE_EVENT_EGRESS = 2;

    /**
     * Get device id of remote device.
     *
     * @return device id of remote device.
     */
    String getDeviceId();


    /**
     * Get 'ingress' or 'egress' event.
     *
     * @return proximity geofence event.
     */
    int getGeofenceEvent();


    /**
     * Get direction toward to remote device from my device.
     *
     * @return direction toward remote device.
     */
    int getDirection();


    /**
     * Get confidence level.
     *
     * @return the confidence level.
     */
    double getConfidenceLevel();


    /**
     * Get configured range distance.
     *
     * @return range distance.
     */
    double getRangeDistance();


    /**
     * Get timestamp of when the geofence event was triggered.
     *
     * @return timestamp of geofence event.
     */
    long getTimestamp();


    /**
     * Get whether the geofencing result is raw data.
     *
     * @return whether the geofencing result is raw data.
     */
    boolean isRawData();
}
