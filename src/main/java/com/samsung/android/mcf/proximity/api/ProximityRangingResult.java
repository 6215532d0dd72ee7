package com.samsung.android.mcf.proximity.api;

/**
 * Distance-only result: unlike ProximityPositioningResult it carries no coordinates. getTechnology
 * names the technology that produced it.
 */
public interface ProximityRangingResult {
    /**
     * Get device id of remote device.
     *
     * @return device id of remote device.
     */
    String getDeviceId();

    /**
     * Get the distance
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
     * Get timestamp of the ranging result.
     *
     * @return timestamp
     */
    long getTimestamp();

    /**
     * Get whether the ranging result is raw data.
     *
     * @return whether the ranging result is raw data.
     */
    boolean isRawData();

    /**
     * Get proximity technology.
     *
     * @return proximity technology
     */
    String getTechnology();
}
