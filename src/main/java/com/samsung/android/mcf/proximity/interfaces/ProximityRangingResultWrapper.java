/*
 * Holds one ranging measurement for a device as an immutable value: technology name, timestamp,
 * distance, confidence level and a raw-data flag. Instances come only from createInstance, because
 * the constructor is private, and are read through the ProximityRangingResult getters; toString
 * masks the device id through DLog.secureDeviceId.
 */
package com.samsung.android.mcf.proximity.interfaces;

import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.common.DLog;

public class ProximityRangingResultWrapper implements ProximityRangingResult {
    private final double mConfidenceLevel;
    private final String mDeviceId;
    private final double mDistance;
    private final boolean mIsRawData;
    private final String mTechnology;
    private final long mTimestamp;

    private ProximityRangingResultWrapper(String deviceId, String technology, long timestamp, double distance, double confidenceLevel, boolean isRawData) {
        this.mDeviceId = deviceId;
        this.mTechnology = technology;
        this.mTimestamp = timestamp;
        this.mDistance = distance;
        this.mConfidenceLevel = confidenceLevel;
        this.mIsRawData = isRawData;
    }

    /**
     * distance and confidenceLevel are adjacent doubles, so passing them in swapped order compiles
     * without warning; all values are stored unchecked.
     */
    public static ProximityRangingResultWrapper createInstance(String deviceId, String technology, long timestamp, double distance, double confidenceLevel, boolean isRawData) {
        return new ProximityRangingResultWrapper(deviceId, technology, timestamp, distance, confidenceLevel, isRawData);
    }

    @Override
    public double getConfidenceLevel() {
        return this.mConfidenceLevel;
    }

    @Override
    public String getDeviceId() {
        return this.mDeviceId;
    }

    @Override
    public double getDistance() {
        return this.mDistance;
    }

    @Override
    public String getTechnology() {
        return this.mTechnology;
    }

    @Override
    public long getTimestamp() {
        return this.mTimestamp;
    }

    @Override
    public boolean isRawData() {
        return this.mIsRawData;
    }

    @Override
    public String toString() {
        // Doubles print through string concatenation, so distance 1.5 with confidence 0.8 reads
        // Distance=1.5, ConfidenceLevel=0.8; the trailing '}' is a char and appends as a single
        // character.
        return "ProximityRangingResult{DeviceId=" + DLog.secureDeviceId(this.mDeviceId) + ", Technology=" + this.mTechnology + ", Distance=" + this.mDistance + ", ConfidenceLevel=" + this.mConfidenceLevel + ", Timestamp=" + this.mTimestamp + ", RawData=" + this.mIsRawData + '}';
    }
}
