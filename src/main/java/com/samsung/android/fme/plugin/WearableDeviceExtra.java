/*
 * Parcelable carrying the same wearable state fields as WearableDevice plus an inCradlePart
 * string, which the no-arg constructor leaves null. There is no readFromParcel here; the Parcel
 * constructor reads the fields inline. The connection flag is encoded as a single byte, so this
 * wire format is not interchangeable with WearableDevice's, which uses an int flag. Reader and
 * writer must keep the same order: a string, an int, a byte, an int, then three strings.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class WearableDeviceExtra implements Parcelable {
    /**
     * Fields are package-private, so code in the same package can set them directly and bypass the
     * setters.
     */
    String deviceId;
    int status;
    boolean isConnected;
    int battery;
    String findingType;
    String connectionType;
    String inCradlePart;

    public static final Creator<WearableDeviceExtra> CREATOR = new Parcelable.Creator<WearableDeviceExtra>() { public WearableDeviceExtra createFromParcel(Parcel p) { return new WearableDeviceExtra(p); } public WearableDeviceExtra[] newArray(int n) { return new WearableDeviceExtra[n]; } };

    public WearableDeviceExtra() {
        this.deviceId = "";
        this.status = 0;
        this.isConnected = false;
        // Battery defaults to -1 and inCradlePart to null, while the other strings start empty.
        this.battery = -1;
        this.findingType = "";
        this.connectionType = "";
        this.inCradlePart = null;
    }

    public WearableDeviceExtra(Parcel in) {
        deviceId = in.readString();
        status = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0.
        isConnected = in.readByte() != 0;
        battery = in.readInt();
        findingType = in.readString();
        connectionType = in.readString();
        inCradlePart = in.readString();
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public int getBattery() {
        return battery;
    }

    public String getFindingType() {
        return findingType;
    }

    public String getConnectionType(){ return connectionType; }

    public String getInCradlePart(){ return inCradlePart; }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setFindingType(String findingType) {
        this.findingType = findingType;
    }

    public void setConnectionType(String connectionType) { this.connectionType = connectionType; }

    public void setInCradlePart(String inCradlePart) { this.inCradlePart = inCradlePart; }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeInt(status);
        dest.writeByte((byte) (isConnected ? 1 : 0));
        dest.writeInt(battery);
        dest.writeString(findingType);
        dest.writeString(connectionType);
        // writeString accepts null, so a default null inCradlePart survives the round trip as
        // null.
        dest.writeString(inCradlePart);
    }

    @Override
    public String toString() {
        // Masks deviceId to its last four characters when it has at least four; shorter or null
        // ids print as they are.
        return "deviceId=" + ((deviceId != null && deviceId.length() >= 4) ? deviceId.substring(deviceId.length() - 4) : deviceId)
                + " ,  status=" + status + " , isConnected=" + isConnected + ", battery=" + battery
                + " , findingType=" + findingType + ", connectionType=" + connectionType + ", inCradlePart=" + inCradlePart;
    }
}
