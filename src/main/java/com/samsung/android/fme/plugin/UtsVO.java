/*
 * Parcelable record of a monitoring session: an app id, a location id, an end time, a start time
 * and an arguments string. Arguments is not a constructor parameter; every constructor path except
 * the Parcel one sets it to the empty string, and setArguments changes it later. The Parcel
 * constructor delegates to readFromParcel, which mirrors writeToParcel's order of two strings, two
 * longs and one string.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class UtsVO implements Parcelable {
    private String appId;
    private String locationId;
    private long endedTime;
    private long startMonitoringTime;
    private String arguments;

    public static final Creator<UtsVO> CREATOR = new Parcelable.Creator<UtsVO>() { public UtsVO createFromParcel(Parcel p) { return new UtsVO(p); } public UtsVO[] newArray(int n) { return new UtsVO[n]; } };

    public UtsVO() {
        // Chains to the main constructor, so arguments ends up empty here as well.
        this("", "", 0, 0);
    }

    public UtsVO(String appId, String locationId, long endedTime, long startMonitoringTime) {
        this.appId = appId;
        this.locationId = locationId;
        this.endedTime = endedTime;
        this.startMonitoringTime = startMonitoringTime;
        // Set here because the constructor has no parameter for it; without this line it would
        // stay null until setArguments.
        arguments = "";
    }

    public UtsVO(Parcel in) {
        readFromParcel(in);
    }

    public String getAppId() {
        return appId;
    }

    public String getLocationId() {
        return locationId;
    }

    public long getEndedTime() {
        return endedTime;
    }

    public String getArguments() {
        return arguments;
    }

    public long getStartMonitoringTime() {
        return startMonitoringTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setEndedTime(long endedTime) {
        this.endedTime = endedTime;
    }

    public void setStartMonitoringTime(long startMonitoringTime) {
        this.startMonitoringTime = startMonitoringTime;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }


    /**
     * endedTime is read before startMonitoringTime, the same order writeToParcel uses; swapping
     * one side would silently exchange the two times.
     */
    public void readFromParcel(Parcel in) {
        appId = in.readString();
        locationId = in.readString();
        endedTime = in.readLong();
        startMonitoringTime = in.readLong();
        arguments = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(locationId);
        dest.writeLong(endedTime);
        dest.writeLong(startMonitoringTime);
        dest.writeString(arguments);
    }

    @Override
    public String toString() {
        return "appId=" + appId + " ,  locationId=" + locationId + ", endedTime=" + endedTime +
                ", startMonitoringTime=" + startMonitoringTime + ", arguments=" + arguments;
    }
}
