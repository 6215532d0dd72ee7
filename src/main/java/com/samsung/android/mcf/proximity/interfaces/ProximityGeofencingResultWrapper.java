/*
 * Immutable holder that implements ProximityGeofencingResult. createInstance passes all seven
 * values to the private constructor, and the getters return them unchanged. toString masks the
 * device id through DLog.secureDeviceId and prints every other field as-is.
 */
package com.samsung.android.mcf.proximity.interfaces;

import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.common.DLog;

/**
 * Wrapper class of {@link ProximityGeofencingResult}.
 * Used internally for passing information.
 *
 *@hide
 */
public class ProximityGeofencingResultWrapper implements ProximityGeofencingResult {
    private final String mDeviceId;
    private final double mDistance;
    private final double mConfidenceLevel;
    private final long mTimestamp;
    private final int mGeofenceEvent;
    private final int mDirection;
    private final boolean mIsRawData;


    /**
     * The geofenceType parameter is stored as mGeofenceEvent and returned by getGeofenceEvent;
     * distance is returned by getRangeDistance.
     */
    private ProximityGeofencingResultWrapper(String deviceId, long timestamp, int geofenceType, int direction, double distance, double confidenceLevel, boolean isRawData) {
        mDeviceId = deviceId;
        mTimestamp = timestamp;
        mGeofenceEvent = geofenceType;
        mDirection = direction;
        mDistance = distance;
        mConfidenceLevel = confidenceLevel;
        mIsRawData = isRawData;
    }

    /**
     * This factory is the only way to construct the class. Nothing is validated, so a null device
     * id or a NaN distance passes through unchanged.
     */
    public static ProximityGeofencingResultWrapper createInstance(String deviceId, long timestamp, int geofenceType, int direction, double distance, double confidenceLevel, boolean isRawData) {
        return new ProximityGeofencingResultWrapper(deviceId, timestamp, geofenceType, direction, distance, confidenceLevel, isRawData);
    }

    @Override
    public String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public double getConfidenceLevel() {
        return mConfidenceLevel;
    }

    @Override
    public long getTimestamp() {
        return mTimestamp;
    }

    @Override
    public int getGeofenceEvent() {
        return mGeofenceEvent;
    }

    @Override
    public double getRangeDistance() {
        return mDistance;
    }

    @Override
    public int getDirection() {
        return mDirection;
    }

    @Override
    public boolean isRawData() {
        return mIsRawData;
    }

    @Override
    public String toString() {
        // Only the device id goes through DLog.secureDeviceId, so the log line never holds the raw
        // id; all other fields print verbatim.
        return "ProximityGeofencingResult{" + "DeviceId=" + DLog.secureDeviceId(mDeviceId) + ", "
                + "Distance=" + mDistance + ", " + "ConfidenceLevel=" + mConfidenceLevel + ", "
                + "Timestamp=" + mTimestamp + ", " + "GeofenceEvent=" + mGeofenceEvent + ", "
                + "Direction=" + mDirection + ", " + "RawData=" + mIsRawData + "}";
    }
}
