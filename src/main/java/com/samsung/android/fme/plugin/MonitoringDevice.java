/*
 * Parcelable record of one monitored device: identifying strings, a name, several timing values
 * and a notified flag. Instances are passed between processes and also updated in place through
 * setters. The full constructor starts notified at false and leaves startMonitoringTime at 0 and
 * privacyId null, so callers set those afterwards. writeToParcel and the Parcel constructor must
 * list the fields in the same order: five strings, then five longs, with notified encoded as 1 or
 * 0. privacyId is kept only in memory and takes no part in parceling.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


import java.util.ArrayList;

@Keep
public class MonitoringDevice implements Parcelable{
    String appId;
    String locationId;
    String deviceId;
    String privateId;
    String deviceName;
    /**
     * Stays zero until setStartMonitoringTime is called, because the full constructor does not
     * take it.
     */
    long startMonitoringTime;
    long monitoringTime;
    boolean notified;
    long notiDisplayTime;
    long extraTimeForConnecting;
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so an instance rebuilt
     * from a Parcel has it null; toString prints only its size.
     */
    ArrayList<String> privacyId;

    /**
     * Used by the binder framework and by typed-array reads to rebuild instances through the
     * Parcel constructor; newArray only allocates the array.
     */
    public static final Creator<MonitoringDevice> CREATOR = new Parcelable.Creator<MonitoringDevice>() { public MonitoringDevice createFromParcel(Parcel p) { return new MonitoringDevice(p); } public MonitoringDevice[] newArray(int n) { return new MonitoringDevice[n]; } };

    public MonitoringDevice(String appId, String locationId, String deviceId, String privateId, String deviceName,
                            long monitoringTime, long serverNotiDisplayTime, long serverExtraTimeForStoppingTracker){
        this.appId = appId;
        this.locationId = locationId;
        this.deviceId = deviceId;
        this.privateId = privateId;
        this.monitoringTime = monitoringTime;
        this.deviceName = deviceName;
        this.notified = false;
        // The server-provided display time and extra time are stored in notiDisplayTime and
        // extraTimeForConnecting, the names the getters and setters use.
        this.notiDisplayTime = serverNotiDisplayTime;
        this.extraTimeForConnecting = serverExtraTimeForStoppingTracker;
    }

    public MonitoringDevice(Parcel in) {
        appId = in.readString();
        locationId = in.readString();
        deviceId = in.readString();
        privateId = in.readString();
        deviceName = in.readString();
        startMonitoringTime = in.readLong();
        monitoringTime = in.readLong();
        // notified travels as a long, and any nonzero value reads back as true, matching the 1 or
        // 0 that writeToParcel writes.
        notified = in.readLong() != 0;
        notiDisplayTime = in.readLong();
        extraTimeForConnecting = in.readLong();
    }


    public String getLocationId() {
        return locationId;
    }
    public String getAppId() {
        return appId;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getPrivateId() { return privateId; }
    public String getDeviceName(){ return deviceName; }
    public long getStartMonitoringTime() { return startMonitoringTime; }
    public long getMonitoringTime(){ return monitoringTime; }
    public boolean isNotified(){ return notified;}
    public void setNotified(boolean notified){ this.notified = notified; }
    public void setStartMonitoringTime(long time) { startMonitoringTime = time; }
    public void setNotiDisplayTime(long time) { notiDisplayTime = time; }
    public long getNotiDisplayTime() { return notiDisplayTime; }
    public void setExtraTimeForConnecting(long time) { extraTimeForConnecting = time; }
    public long getExtraTimeForConnecting() { return extraTimeForConnecting; }
    public void setMonitoringTime(long time) { monitoringTime = time; }
    public void setLocationId(String locationId) { this.locationId = locationId; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setDeviceName(String deviceName){ this.deviceName = deviceName; }
    public ArrayList<String> getPrivacyId() { return privacyId; }
    public void setPrivacyId(ArrayList<String> privacyId) {
        this.privacyId = privacyId;
    }
    public void setPrivateId(String privateId) {
        this.privateId = privateId;
    }

    @Override
    public String toString() {
        return "appId:" + appId + ", locationId:" + locationId + ", deviceId:" + deviceId
                + ", privateId:" + privateId + ", deviceName:" + deviceName + ", startMonitoringTime:" + startMonitoringTime
                + ", monitoringTime:" + monitoringTime + ", notified:" + notified + ", long notiDisplayTime:" + notiDisplayTime
                + ", extraTimeForConnecting : " + extraTimeForConnecting + ", privacyId:" + ((privacyId != null) ? privacyId.size() : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must mirror the Parcel constructor exactly. Reordering or adding a field here
        // without changing the reader shifts every later value.
        dest.writeString(appId);
        dest.writeString(locationId);
        dest.writeString(deviceId);
        dest.writeString(privateId);
        dest.writeString(deviceName);
        dest.writeLong(startMonitoringTime);
        dest.writeLong(monitoringTime);
        dest.writeLong(notified ? 1 : 0);
        dest.writeLong(notiDisplayTime);
        dest.writeLong(extraTimeForConnecting);
    }
}
