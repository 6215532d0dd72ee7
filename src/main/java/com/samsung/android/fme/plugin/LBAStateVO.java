/*
 * Carries a device id, its parent device id, a state string and an arguments string across an
 * Android Parcel. Both the CREATOR and the Parcel constructor go through readFromParcel, which
 * reads the four strings in the same order writeToParcel writes them. The no-argument and
 * three-argument constructors set arguments to an empty string.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class LBAStateVO implements Parcelable {
  public static final Parcelable.Creator<LBAStateVO> CREATOR =
      new Parcelable.Creator<LBAStateVO>() { public LBAStateVO createFromParcel(Parcel p) { return new LBAStateVO(p); } public LBAStateVO[] newArray(int n) { return new LBAStateVO[n]; } };
  private String arguments;
  private String deviceId;
  private String lbaState;
  private String parentDeviceId;

  public LBAStateVO() {
    this("", "", "");
  }

  public LBAStateVO(String deviceId, String parentDeviceId, String lbaState) {
    this.deviceId = deviceId;
    this.parentDeviceId = parentDeviceId;
    this.lbaState = lbaState;
    this.arguments = "";
  }

  public LBAStateVO(Parcel parcel) {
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

  public String getLBAState() {
    return this.lbaState;
  }

  public String getParentDeviceId() {
    return this.parentDeviceId;
  }

  public void readFromParcel(Parcel parcel) {
    this.deviceId = parcel.readString();
    this.parentDeviceId = parcel.readString();
    this.lbaState = parcel.readString();
    this.arguments = parcel.readString();
  }

  public void setArguments(String arguments) {
    this.arguments = arguments;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setLBAState(String lbaState) {
    this.lbaState = lbaState;
  }

  public void setParentDeviceId(String parentDeviceId) {
    this.parentDeviceId = parentDeviceId;
  }

  @Override
  public String toString() {
    // Only the last four characters of the device id are shown.
    String str =
        this.deviceId.length() >= 4
            ? this.deviceId.substring(this.deviceId.length() - 4)
            : this.deviceId;
    // For "abcdef12", str is "ef12". An id of three characters or fewer, such as "a1b", is shown
    // whole, and a null id makes the length call above throw a NullPointerException.
    return "deviceId="
        + str
        + ", parentDeviceId="
        + this.parentDeviceId
        + ", lbaState="
        + this.lbaState
        + ", arguments="
        + this.arguments;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes deviceId first, and its position and those of the three strings after it must stay in
    // step with readFromParcel.
    parcel.writeString(this.deviceId);
    parcel.writeString(this.parentDeviceId);
    parcel.writeString(this.lbaState);
    parcel.writeString(this.arguments);
  }
}
