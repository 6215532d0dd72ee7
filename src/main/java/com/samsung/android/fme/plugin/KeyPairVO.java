/*
 * Holds a private key, a public key and an IV as strings and carries them across an Android
 * Parcel. The CREATOR rebuilds an instance through the Parcel constructor, which must read the
 * three strings in the same order writeToParcel writes them: private key, public key, IV.
 */
package com.samsung.android.fme.plugin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;


@Keep
public class KeyPairVO implements Parcelable {
  public static final Parcelable.Creator<KeyPairVO> CREATOR =
      new Parcelable.Creator<KeyPairVO>() { public KeyPairVO createFromParcel(Parcel p) { return new KeyPairVO(p); } public KeyPairVO[] newArray(int n) { return new KeyPairVO[n]; } };
  private String iv;
  private String privateKey;
  private String publicKey;

  /**
   * Arguments come in the order private key, public key, IV, which is not the field declaration
   * order.
   */
  public KeyPairVO(String privateKey, String publicKey, String iv) {
    this.publicKey = publicKey;
    this.privateKey = privateKey;
    this.iv = iv;
  }

  public KeyPairVO(Parcel parcel) {
    this.privateKey = parcel.readString();
    this.publicKey = parcel.readString();
    this.iv = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getIv() {
    return this.iv;
  }

  public String getPrivateKey() {
    return this.privateKey;
  }

  public String getPublicKey() {
    return this.publicKey;
  }

  @Override
  public String toString() {
    return "publicKey: "
        + this.publicKey
        + ", privateKey: "
        + this.privateKey
        + ", iv: "
        + this.iv;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Any change to this order needs the same change in the Parcel constructor, or each value
    // lands in the wrong field.
    parcel.writeString(this.privateKey);
    parcel.writeString(this.publicKey);
    parcel.writeString(this.iv);
  }
}
