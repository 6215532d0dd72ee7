/*
 * Parcelable carrying a device's private id, a signal strength value, arguments, an image URL and
 * an effect file name. The no-arg constructor yields empty strings and an rssi of 0. The Parcel
 * constructor delegates to readFromParcel, which reads in the same order that writeToParcel
 * writes: a string, an int, then three strings.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class UtsDevice implements Parcelable {
    private String privateId;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or set it
     * without the accessors.
     */
    int rssi;
    private String arguments;
    private String imageUrl;
    private String effectFile;

    public static final Creator<UtsDevice> CREATOR = new Parcelable.Creator<UtsDevice>() { public UtsDevice createFromParcel(Parcel p) { return new UtsDevice(p); } public UtsDevice[] newArray(int n) { return new UtsDevice[n]; } };

    public UtsDevice() {
        // Empty strings rather than nulls, so a default instance parcels and prints without null
        // values.
        this("", 0, "", "", "");
    }

    public UtsDevice(String privateId, int rssi, String arguments, String imageUrl, String effectFile) {
        this.privateId = privateId;
        this.rssi = rssi;
        this.arguments = arguments;
        this.imageUrl = imageUrl;
        this.effectFile = effectFile;
    }

    public UtsDevice(Parcel in) {
        readFromParcel(in);
    }

    public String getPrivateId() {
        return privateId;
    }

    public int getRssi() { return rssi; }

    public String getArguments() { return arguments; }

    public String getImageUrl() { return imageUrl; }

    public String getEffectFile() { return effectFile; }

    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    public void setRssi(int rssi) { this.rssi = rssi; }

    public void setArguments(String arguments) { this.arguments = arguments; }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEffectFile(String effectFile) {
        this.effectFile = effectFile;
    }

    /**
     * The order must stay string, int, string, string, string to match writeToParcel; any mismatch
     * misreads every later field.
     */
    public void readFromParcel(Parcel in) {
        privateId = in.readString();
        rssi = in.readInt();
        arguments = in.readString();
        imageUrl = in.readString();
        effectFile = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(privateId);
        dest.writeInt(rssi);
        dest.writeString(arguments);
        dest.writeString(imageUrl);
        dest.writeString(effectFile);
    }

    @Override
    public String toString() {
        // All five fields appear here, but in a different order from the parcel layout.
        return "privateId=" + privateId + " , rssi=" + rssi + " , imageUrl=" + imageUrl + " , effectFile=" + effectFile + " , arguments=" + arguments;
    }
}
