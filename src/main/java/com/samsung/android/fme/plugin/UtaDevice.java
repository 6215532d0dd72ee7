/*
 * Parcelable holder for one device entry: a privacy id, service data, a point string, a found
 * count, a result code and free-form arguments, all exchanged across process boundaries. New
 * instances start with point set to a serialized empty JSON array and with count and result at
 * zero; the no-arg constructor also supplies empty strings. Parceling is symmetric: writeToParcel
 * and readFromParcel use the same order of three strings, two ints and one string, and the Parcel
 * constructor simply delegates to readFromParcel.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.json.JSONArray;


@Keep
public class UtaDevice implements Parcelable {
    public static final Creator<UtaDevice> CREATOR = new Parcelable.Creator<UtaDevice>() { public UtaDevice createFromParcel(Parcel p) { return new UtaDevice(p); } public UtaDevice[] newArray(int n) { return new UtaDevice[n]; } };
    private String privacyId;
    private String serviceData;
    private String point;
    private int foundCount;
    private int result;
    private String arguments;

    public UtaDevice() {
        // Passes empty strings rather than nulls, so the getters return non-null values on a fresh
        // object.
        this("", "", "");
    }

    public UtaDevice(String privacyId, String serviceData, String arguments) {
        this.privacyId = privacyId;
        this.serviceData = serviceData;
        // Starts as the text "[]", an empty JSONArray serialized, so point holds valid JSON until
        // setPoint stores something else.
        this.point = new JSONArray().toString();
        this.foundCount = 0;
        this.result = 0;
        this.arguments = arguments;
    }

    public UtaDevice(Parcel in) {
        readFromParcel(in);
    }

    public String getPrivacyId() {
        return privacyId;
    }

    public String getServiceData() {
        return serviceData;
    }

    public String getPoint() {
        return point;
    }

    public int getFoundCount() {
        return foundCount;
    }

    public int getResult() {
        return result;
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

    public void setPoint(String point) { this.point = point; }

    public void setFoundCount(int foundCount) { this.foundCount = foundCount; }

    public void setResult(int result) {
        this.result = result;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    /**
     * Overwrites every field, so it can also refill an existing instance. The order must match
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        privacyId = in.readString();
        serviceData = in.readString();
        point = in.readString();
        foundCount = in.readInt();
        result = in.readInt();
        arguments = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three strings, then foundCount and result as ints, then arguments; readFromParcel
        // depends on exactly this sequence.
        dest.writeString(privacyId);
        dest.writeString(serviceData);
        dest.writeString(point);
        dest.writeInt(foundCount);
        dest.writeInt(result);
        dest.writeString(arguments);
    }
}
