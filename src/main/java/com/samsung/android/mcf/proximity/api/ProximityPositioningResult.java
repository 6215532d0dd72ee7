package com.samsung.android.mcf.proximity.api;

/**
 * Coordinates are measured from this device. getDistance is its own value; for a position of (3,
 * 4, 0) the straight-line distance would be 5.
 */
public interface ProximityPositioningResult {

    /**
     * Get device id of remote device.
     *
     * @return device id
     */
    String getDeviceId();


    /**
     * Get positioning technology.
     *
     * @return positioning technology
     */
    String getTechnology();


    /**
     * Get position x coordinate from my device.
     *
     * @return x
     */
    double getPosX();


    /**
     * Get position y coordinate from my device.
     *
     * @return y
     */
    double getPosY();


    /**
     * Get position z coordinate from my device.
     *
     * @return z
     */
    double getPosZ();


    /**
     * Get straight distance from my device.
     *
     * @return distance
     */
    double getDistance();


    /**
     * Get confidence level.
     *
     * @return the confidence level.
     */
    double getConfidenceLevel();


    /**
     * Get timestamp of the positioning result.
     *
     * @return timestamp
     */
    long getTimestamp();


    /**
     * Get whether the positioning result is raw data.
     *
     * @return whether the positioning result is raw data.
     */
    boolean isRawData();
}
