/*
 * Parcelable value object carrying a privacy id, service data, a name, a creation time, a latitude
 * and longitude pair and arguments. Instances come from the seven-argument constructor, from the
 * no-arg constructor, which fills empty strings and zeros, or from a Parcel through CREATOR, which
 * delegates to readFromParcel. Fields move through the parcel in a fixed order: three strings, a
 * long, two doubles and a final string. Reader and writer must keep that order in step, or later
 * fields are read from the wrong bytes.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class UtaVO implements Parcelable {
    private String privacyId;
    private String serviceData;
    private String name;
    private long createdTime;
    private double latitude;
    private double longitude;
    private String arguments;

    /**
     * Rebuilds instances by delegating to the Parcel constructor; newArray sizes arrays for
     * typed-array reads.
     */
    public static final Creator<UtaVO> CREATOR = new Parcelable.Creator<UtaVO>() { public UtaVO createFromParcel(Parcel p) { return new UtaVO(p); } public UtaVO[] newArray(int n) { return new UtaVO[n]; } };

    public UtaVO() {
        // Defaults are empty strings, createdTime 0 and coordinates 0.0, 0.0; the int literals 0
        // widen to long and double.
        this("", "", "", 0, 0, 0, "");
    }

    public UtaVO(String privacyId, String serviceData, String name, long createdTime,
                 double latitude, double longitude, String arguments) {
        this.privacyId = privacyId;
        this.serviceData = serviceData;
        this.name = name;
        this.createdTime = createdTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.arguments = arguments;
    }

    public UtaVO(Parcel in) {
        readFromParcel(in);
    }

    public String getPrivacyId() {
        return privacyId;
    }

    public String getServiceData() {
        return serviceData;
    }

    public String getName() {
        return name;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getArguments() {
        return arguments;
    }

    public void setPrivacyId(String privacyId) {
        this.privacyId = privacyId;
    }

    public void setServiceData(String serviceData) {
        this.serviceData = serviceData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    /**
     * Reads back exactly what writeToParcel wrote. Each field is overwritten, so calling this on a
     * populated object replaces all of its values.
     */
    public void readFromParcel(Parcel in) {
        privacyId = in.readString();
        serviceData = in.readString();
        name = in.readString();
        createdTime = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        arguments = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privacyId);
        dest.writeString(serviceData);
        dest.writeString(name);
        dest.writeLong(createdTime);
        // Latitude is written before longitude; the reader takes them in the same order, so
        // swapping one side would silently exchange the coordinates.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(arguments);
    }

    @Override
    public String toString() {
        // Prints every field, coordinates included, in declaration order.
        return "privacyId=" + privacyId + ", serviceData=" + serviceData + ", name=" + name + ", createdTime=" + createdTime +
                ", latitude=" + latitude + ", longitude=" + longitude + ", arguments=" + arguments;
    }
}
