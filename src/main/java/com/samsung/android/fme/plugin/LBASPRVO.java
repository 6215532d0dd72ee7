/*
 * Carries one device's location result across an Android Parcel: latitude and longitude, a point
 * count, a safe place id and name, a result string with an integer code, and an arguments string.
 * The Parcel constructor and the CREATOR both delegate to readFromParcel. That method must read
 * the nine fields in the exact order writeToParcel writes them, and the fields mix strings, ints
 * and doubles. toString leaves out the result and result code.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class LBASPRVO implements Parcelable {
  public static final Parcelable.Creator<LBASPRVO> CREATOR =
      new Parcelable.Creator<LBASPRVO>() { public LBASPRVO createFromParcel(Parcel p) { return new LBASPRVO(p); } public LBASPRVO[] newArray(int n) { return new LBASPRVO[n]; } };
  private String arguments;
  private String deviceId;
  private double latitude;
  private double longitude;
  private int numOfPoint;
  private String result;
  private int resultCode;
  private String safePlaceId;
  private String safePlaceName;

  public LBASPRVO() {
    this("");
  }

  /**
   * result is not set here, so it stays null and resultCode stays 0 until a setter or parcel read
   * changes them. The other string fields start empty.
   */
  public LBASPRVO(String deviceId) {
    this.deviceId = deviceId;
    this.latitude = 0.0d;
    this.longitude = 0.0d;
    this.numOfPoint = 0;
    this.safePlaceId = "";
    this.safePlaceName = "";
    this.arguments = "";
  }

  public LBASPRVO(Parcel parcel) {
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

  public double getLatitude() {
    return this.latitude;
  }

  public double getLongitude() {
    return this.longitude;
  }

  public int getNumOfPoint() {
    return this.numOfPoint;
  }

  public String getResult() {
    return this.result;
  }

  public int getResultCode() {
    return this.resultCode;
  }

  public String getSafePlaceId() {
    return this.safePlaceId;
  }

  public String getSafePlaceName() {
    return this.safePlaceName;
  }

  public void readFromParcel(Parcel parcel) {
    this.deviceId = parcel.readString();
    this.result = parcel.readString();
    // Reads are typed as well as ordered, so each position must use the same type as in
    // writeToParcel. Reading an int where a double was written would misread every later field.
    this.resultCode = parcel.readInt();
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
    this.numOfPoint = parcel.readInt();
    this.safePlaceId = parcel.readString();
    this.safePlaceName = parcel.readString();
    this.arguments = parcel.readString();
  }

  public void setArguments(String arguments) {
    this.arguments = arguments;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

  public void setNumOfPoint(int numOfPoint) {
    this.numOfPoint = numOfPoint;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public void setResultCode(int resultCode) {
    this.resultCode = resultCode;
  }

  public void setSafePlaceId(String safePlaceId) {
    this.safePlaceId = safePlaceId;
  }

  public void setSafePlaceName(String safePlaceName) {
    this.safePlaceName = safePlaceName;
  }

  @Override
  public String toString() {
    // Example: deviceId "d1" at 1.5, 2.0 with 3 points, place name "Park" and id "p9" prints
    // deviceId=d1, location[1.5, 2.0], numOfPoint=3, spLocation[Park, p9],, arguments= followed by
    // the arguments text.
    return "deviceId="
        + this.deviceId
        + ", location["
        + this.latitude
        + ", "
        + this.longitude
        + "], numOfPoint="
        + this.numOfPoint
        + ", spLocation["
        + this.safePlaceName
        + ", "
        + this.safePlaceId
        + "],, arguments="
        + this.arguments;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.deviceId);
    parcel.writeString(this.result);
    parcel.writeInt(this.resultCode);
    parcel.writeDouble(this.latitude);
    parcel.writeDouble(this.longitude);
    parcel.writeInt(this.numOfPoint);
    parcel.writeString(this.safePlaceId);
    parcel.writeString(this.safePlaceName);
    parcel.writeString(this.arguments);
  }
}
