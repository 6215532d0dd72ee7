/*
 * Carries a device id, a parent device id, a location id, an array of safe zone ids, a GUID string
 * and a free-form arguments string across an Android Parcel, with a getter and setter for each.
 * The CREATOR and the Parcel constructor both go through readFromParcel, whose read order must
 * match writeToParcel field by field. Neither non-parcel constructor takes an arguments value;
 * they set it to an empty string, and only setArguments or a parcel read changes it.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Arrays;


@Keep
public class LBAInfoVO implements Parcelable {
  public static final Parcelable.Creator<LBAInfoVO> CREATOR =
      new Parcelable.Creator<LBAInfoVO>() { public LBAInfoVO createFromParcel(Parcel p) { return new LBAInfoVO(p); } public LBAInfoVO[] newArray(int n) { return new LBAInfoVO[n]; } };
  private String arguments;
  private String deviceId;
  private String locationId;
  private String parentDeviceId;
  private String saGuid;
  private String[] safeZoneIds;

  /**
   * Every string starts empty and the safe zone array has length zero, so a default instance holds
   * no null fields until a setter or parcel read puts one there.
   */
  public LBAInfoVO() {
    this("", "", "", new String[0], "", "");
  }

  // The fifth argument is accepted but not stored.
  public LBAInfoVO(
      String deviceId,
      String parentDeviceId,
      String locationId,
      String[] safeZoneIds,
      String extra,
      String saGuid) {
    this.deviceId = deviceId;
    this.parentDeviceId = parentDeviceId;
    this.locationId = locationId;
    this.safeZoneIds = safeZoneIds;
    this.saGuid = saGuid;
    this.arguments = "";
  }

  public LBAInfoVO(Parcel parcel) {
    readFromParcel(parcel);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getArguments() {
    return this.arguments;
  }

  public String getDeviceId() {
    return this.deviceId;
  }

  public String getLocationId() {
    return this.locationId;
  }

  public String getParentDeviceId() {
    return this.parentDeviceId;
  }

  public String getSaGuid() {
    return this.saGuid;
  }

  public String[] getSafeZoneIds() {
    // Returns the stored array itself, so changes the caller makes to its elements show up in this
    // object.
    return this.safeZoneIds;
  }

  public void readFromParcel(Parcel parcel) {
    this.deviceId = parcel.readString();
    this.parentDeviceId = parcel.readString();
    this.locationId = parcel.readString();
    // createStringArray pairs with writeStringArray in writeToParcel, and both sides must keep the
    // array at the fourth position.
    this.safeZoneIds = parcel.createStringArray();
    this.saGuid = parcel.readString();
    this.arguments = parcel.readString();
  }

  public void setArguments(String arguments) {
    this.arguments = arguments;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public void setParentDeviceId(String parentDeviceId) {
    this.parentDeviceId = parentDeviceId;
  }

  public void setSaGuid(String saGuid) {
    this.saGuid = saGuid;
  }

  public void setSafeZoneIds(String[] safeZoneIds) {
    this.safeZoneIds = safeZoneIds;
  }

  @Override
  public String toString() {
    return "deviceId="
        + this.deviceId
        + ", parentDeviceId="
        + this.parentDeviceId
        + ", locationId="
        + this.locationId
        + ", safeZoneIds="
        + Arrays.toString(this.safeZoneIds)
        + ", saGuid="
        + this.saGuid
        + ", arguments="
        + this.arguments;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.deviceId);
    parcel.writeString(this.parentDeviceId);
    parcel.writeString(this.locationId);
    parcel.writeStringArray(this.safeZoneIds);
    parcel.writeString(this.saGuid);
    parcel.writeString(this.arguments);
  }
}
