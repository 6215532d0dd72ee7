/*
 * Immutable holder that implements ProximityPositioningResult. createInstance forwards nine values
 * to the private constructor, and each getter returns one of them unchanged. toString masks the
 * device id with DLog.secureDeviceId and prints the technology, coordinates, distance, confidence,
 * timestamp and raw-data flag verbatim.
 */
package com.samsung.android.mcf.proximity.interfaces;

import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.common.DLog;

/**
 * Wrapper class of {@link ProximityPositioningResult}.
 * Used internally for passing information.
 *
 *@hide
 */
public class ProximityPositioningResultWrapper implements ProximityPositioningResult {
    private final String mDeviceId;
    private final String mTechnology;
    private final double mDistance;
    private final double mPosX;
    private final double mPosY;
    private final double mPosZ;
    private final double mConfidenceLevel;
    private final long mTimestamp;
    private final boolean mIsRawData;

    /**
     * The parameter mDistance shadows the field of the same name, so the assignment below only
     * reaches the field because of the this qualifier.
     */
    private ProximityPositioningResultWrapper(String deviceId, String technology, long timestamp, double posX, double posY,
                                              double posZ, double mDistance, double confidenceLevel, boolean isRawData) {
        this.mDeviceId = deviceId;
        this.mTechnology = technology;
        this.mTimestamp = timestamp;
        this.mPosX = posX;
        this.mPosY = posY;
        this.mPosZ = posZ;
        this.mDistance = mDistance;
        this.mConfidenceLevel = confidenceLevel;
        this.mIsRawData = isRawData;
    }

    /**
     * The order is timestamp, then posX, posY, posZ, then distance and confidence. These are all
     * doubles, so swapping two of them still compiles and silently stores wrong values.
     */
    public static ProximityPositioningResultWrapper createInstance(String deviceId, String technology, long timestamp, double posX, double posY,
                                                                   double posZ, double distance, double confidenceLevel, boolean isRawData) {
        return new ProximityPositioningResultWrapper(deviceId, technology, timestamp, posX, posY, posZ, distance, confidenceLevel, isRawData);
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
    public String getTechnology() {
        return mTechnology;
    }

    @Override
    public double getPosX() {
        return mPosX;
    }

    @Override
    public double getPosY() {
        return mPosY;
    }

    @Override
    public double getPosZ() {
        return mPosZ;
    }

    @Override
    public double getDistance() {
        return mDistance;
    }

    @Override
    public boolean isRawData() {
        return mIsRawData;
    }

    @Override
    public String toString() {
        // The device id is the only field masked; everything else, including the technology
        // string, is printed exactly as stored.
        return "ProximityPositioningResult{" + "DeviceId=" + DLog.secureDeviceId(mDeviceId) + ", "
                + "Technology=" + mTechnology + ", " + "Distance=" + mDistance + ", "
                + "PosX=" + mPosX + ", " + "PosY=" + mPosY + ", "
                + "PosZ=" + mPosZ + ", " + "ConfidenceLevel=" + mConfidenceLevel + ", "
                + "Timestamp=" + mTimestamp + ", " + "RawData=" + mIsRawData + "}";
    }
}
