/*
 * Parcelable snapshot of a wearable's state: id, status code, connection flag, battery level,
 * finding type and connection type. The no-arg constructor sets battery to -1 and uses empty
 * strings. Instances built from a Parcel go through readFromParcel, which mirrors writeToParcel
 * field by field. toString shortens the device id to its last four characters.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class WearableDevice implements Parcelable {
    private String deviceId;
    private int status;
    private boolean isConnected;
    private int battery;
    private String findingType;
    private String connectionType;

    public static final Creator<WearableDevice> CREATOR = new Parcelable.Creator<WearableDevice>() { public WearableDevice createFromParcel(Parcel p) { return new WearableDevice(p); } public WearableDevice[] newArray(int n) { return new WearableDevice[n]; } };

    public WearableDevice() {
        this.deviceId = "";
        this.status = 0;
        this.isConnected = false;
        // -1 here distinguishes a default-built object from one that reports a battery level of 0.
        this.battery = -1;
        this.findingType = "";
        this.connectionType = "";
    }

    public WearableDevice(Parcel in) {
        readFromParcel(in);
    }

    public String getDeviceId() { return deviceId; }

    public int getStatus() { return status; }

    public boolean isConnected() { return isConnected; }

    public int getBattery() { return battery; }

    public String getFindingType() { return findingType; }

    public String getConnectionType() { return connectionType; }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setConnected(boolean connected) { isConnected = connected; }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setFindingType(String findingType) {
        this.findingType = findingType;
    }

    public void setConnectionType(String connectionType) { this.connectionType = connectionType; }


    public void readFromParcel(Parcel in) {
        deviceId = in.readString();
        status = in.readInt();
        // The flag travels as an int, and only exactly 1 reads as true, matching the 1 or 0 that
        // writeToParcel emits.
        isConnected = (in.readInt() == 1);
        battery = in.readInt();
        findingType = in.readString();
        connectionType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeInt(status);
        dest.writeInt((isConnected) ? 1 : 0);
        dest.writeInt(battery);
        dest.writeString(findingType);
        dest.writeString(connectionType);
    }

    @Override
    public String toString() {
        String did = null;
        if (deviceId != null) {
            // Keeps only the last four characters; for example, "A1B2C3D4" prints "C3D4". Ids
            // shorter than four characters print whole, and null prints as null.
            did = deviceId.length() >= 4 ?  deviceId.substring(deviceId.length() - 4) : deviceId;
        }

        return "wearableDid=" + did + " ,  status=" + status + " , isConnected="
                + isConnected + ", battery=" + battery + " , findingType=" + findingType
                + ", connectionType=" + connectionType;
    }
}
