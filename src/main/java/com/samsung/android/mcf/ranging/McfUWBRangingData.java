package com.samsung.android.mcf.ranging;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Read-only UWB Ranging Data.
 */
public class McfUWBRangingData implements Parcelable {
    /**
     * Parcel read order in the private constructor must match writeToParcel exactly.
     */
    public static final Creator<McfUWBRangingData> CREATOR = new Creator<McfUWBRangingData>() {
        @Override
        public McfUWBRangingData createFromParcel(Parcel in) {
            return new McfUWBRangingData(in);
        }

        @Override
        public McfUWBRangingData[] newArray(int size) {
            return new McfUWBRangingData[size];
        }
    };
    public static final String TAG = "[MCFSDK]_McfUWBRangingData";
    /**
     * Target Bluetooth Address
     */
    private final String mBluetoothAddress;

    /**
     * An unique Target Device Id
     */
    private final String mDeviceId;
    /**
     * Distance Value
     * ex) 141
     */
    private final int mDistance;
    /**
     * AoA azimuth (portrait) Value
     * ex) 12
     */
    private final int mAoaPortrait;
    /**
     * AoA azimuth (landscape) Value
     */
    private final int mAoaLandscape;
    private final int mAntennaPairInfo;

    /**
     * @param bluetoothAddress           Bluetooth Address
     * @param subDeviceId                deviceId
     * @param distance                   uwb distance value
     * @param aoaPortrait                uwb AoA azimuth (portrait)
     * @param aoaLandscape               uwb AoA azimuth (landscape)
     * @param antennaPairInfo            Antenna Pair Information
     */
    public McfUWBRangingData(String bluetoothAddress, String subDeviceId, int distance,
                             int aoaPortrait, int aoaLandscape, int antennaPairInfo) {
        this.mBluetoothAddress = bluetoothAddress;
        this.mDeviceId = subDeviceId;
        this.mDistance = distance;
        this.mAoaPortrait = aoaPortrait;
        this.mAoaLandscape = aoaLandscape;
        this.mAntennaPairInfo = antennaPairInfo;
    }

    /**
     * @param mParcel Parcel Object
     */
    private McfUWBRangingData(Parcel mParcel) {
        mBluetoothAddress = mParcel.readString();
        mDeviceId = mParcel.readString();
        mDistance = mParcel.readInt();
        mAoaPortrait = mParcel.readInt();
        mAoaLandscape = mParcel.readInt();
        mAntennaPairInfo = mParcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        // Always true once the class check above has passed.
        if (!(o instanceof McfUWBRangingData)) {
            return false;
        }
        try {
            McfUWBRangingData other = (McfUWBRangingData) o;
            if (!Objects.equals(this.mDeviceId, other.getDeviceId())) {
                return false;
            }
            // A null address in this object compares equal only to another null address.
            return Objects.equals(this.mBluetoothAddress, other.getBluetoothAddress());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Get Antenna Pair Information
     *
     * @return Antenna pair information.
     */
    public int getAntennaPairInfo() {
        return mAntennaPairInfo;
    }

    /**
     * Get AoA Value of Landscape mode
     *
     * @return Angle of Arrival (Landscape) Value
     */
    public int getAoaLandscape() {
        return mAoaLandscape;
    }

    /**
     * Get AoA Value of Portrait mode
     *
     * @return Angle of Arrival (Portrait) Value
     */
    public int getAoaPortrait() {
        return mAoaPortrait;
    }

    /**
     * Get Target Bleutooth Address
     *
     * @return Bluetooth Address.
     */
    public String getBluetoothAddress() {
        return mBluetoothAddress;
    }

    /**
     * Get Target Device Id
     *
     * @return device id Value
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * Get Distance Value
     *
     * @return Distance Value
     */
    public int getDistance() {
        return mDistance;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so readings from one device fall into
        // the same hash bucket.
        return Objects.hash(mDeviceId, mBluetoothAddress);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The cm and degree suffixes show that distance is in centimetres and angles are in
        // degrees.
        builder.append(mDeviceId).append('|').append(mBluetoothAddress).append('|')
            .append(mDistance).append("cm|").append(mAoaPortrait).append("degree|")
            .append(mAoaLandscape).append("degree|").append(mAntennaPairInfo);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here is the wire format read back by the Parcel constructor; reordering
        // either side corrupts the fields.
        parcel.writeString(mBluetoothAddress);
        parcel.writeString(mDeviceId);
        parcel.writeInt(mDistance);
        parcel.writeInt(mAoaPortrait);
        parcel.writeInt(mAoaLandscape);
        parcel.writeInt(mAntennaPairInfo);
    }
}
