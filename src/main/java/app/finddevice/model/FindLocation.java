/*
 * Immutable location fix: string coordinates, accuracy, an optional address, a timestamp, an
 * encrypted flag, a source code, signal and speed data, and two optional strings. copy builds a
 * new fix with replaced coordinates, keeping or replacing the address and encrypted flag according
 * to flag bits. equals and hashCode cover all eleven fields, and toString names the source codes.
 */
package app.finddevice.model;


public final class FindLocation {
    public final String latitude;
    public final String longitude;
    public final float accuracy;
    public final String address;
    public final long updatedTime;
    public final boolean encrypted;
    public final int source;
    public final String rssi;
    public final float speed;
    public final String method;
    public final String d2dStatus;

    public FindLocation(String latitude, String longitude, float accuracy, String address, long updatedTime, boolean encrypted, int source, String rssi, float speed, String method, String d2dStatus) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latitude, "latitude");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longitude, "longitude");
        // source is boxed and 0 is mapped to null, so a source of 0 fails this check; every other
        // int passes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source == 0 ? null : source, "source");
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.address = address;
        this.updatedTime = updatedTime;
        this.encrypted = encrypted;
        this.source = source;
        this.rssi = rssi;
        this.speed = speed;
        this.method = method;
        this.d2dStatus = d2dStatus;
    }

    /** Copies {@code findLocation} with new coordinates; {@code flags} selects which fields keep their old value. */
    public static FindLocation copy(FindLocation findLocation, String latitude, String longitude, String newAddress, int flags) {
        // accuracy, updatedTime, source, rssi, speed, method and d2dStatus are always carried over
        // from findLocation, whatever flags holds.
        float accuracy = findLocation.accuracy;
        // Bit 8 set keeps the old address; when clear, newAddress is used even if it is null. For
        // example, flags 8 keeps the address, while flags 0 or 32 replaces it.
        String address = (flags & 8) != 0 ? findLocation.address : newAddress;
        long updatedTime = findLocation.updatedTime;
        // Bit 32 set keeps the old encrypted value; when clear, the copy is marked not encrypted.
        // flags 40 sets both bits and keeps both the address and encryption state.
        boolean encrypted = (flags & 32) != 0 ? findLocation.encrypted : false;
        int source = findLocation.source;
        String rssi = findLocation.rssi;
        float speed = findLocation.speed;
        String methodString = findLocation.method;
        String d2dString = findLocation.d2dStatus;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latitude, "latitude");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longitude, "longitude");
        // Repeats the constructor's checks on the new coordinates and the copied source, so a
        // findLocation whose source is 0 makes copy fail as well.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source == 0 ? null : source, "source");
        return new FindLocation(latitude, longitude, accuracy, address, updatedTime, encrypted, source, rssi, speed, methodString, d2dString);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FindLocation) {
            FindLocation findLocation = (FindLocation) obj;
            // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // matching Float.hashCode. address, rssi, method and d2dStatus may be null.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.latitude, findLocation.latitude) && kotlin.jvm.internal.Intrinsics.areEqual(this.longitude, findLocation.longitude) && Float.compare(this.accuracy, findLocation.accuracy) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.address, findLocation.address) && this.updatedTime == findLocation.updatedTime && this.encrypted == findLocation.encrypted && this.source == findLocation.source && kotlin.jvm.internal.Intrinsics.areEqual(this.rssi, findLocation.rssi) && Float.compare(this.speed, findLocation.speed) == 0 && kotlin.jvm.internal.Intrinsics.areEqual(this.method, findLocation.method) && kotlin.jvm.internal.Intrinsics.areEqual(this.d2dStatus, findLocation.d2dStatus)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // latitude is hashed directly because the constructor rejects null; the nullable strings
        // use Objects.hashCode and add 0 when null.
        int coordinatesHash = ((this.latitude.hashCode() * 31) + java.util.Objects.hashCode(this.longitude)) * 31;
        int timeHash = (((((Float.hashCode(this.accuracy) + coordinatesHash) * 31) + java.util.Objects.hashCode(this.address)) * 31) + Long.hashCode(this.updatedTime)) * 31;
        int encryptedHash = (timeHash + (this.encrypted ? 1 : 0)) * 31;
        int rssiHash = (((Integer.hashCode(this.source) + encryptedHash) * 31) + java.util.Objects.hashCode(this.rssi)) * 31;
        return (((((Float.hashCode(this.speed) + rssiHash) * 31) + java.util.Objects.hashCode(this.method)) * 31) + java.util.Objects.hashCode(this.d2dStatus)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sbO = new StringBuilder("FindLocation(latitude=").append(this.latitude).append(", longitude=").append(this.longitude).append(", accuracy=");
        sbO.append(this.accuracy);
        sbO.append(", address=");
        sbO.append(this.address);
        sbO.append(", updatedTime=");
        sbO.append(this.updatedTime);
        sbO.append(", encrypted=");
        sbO.append(this.encrypted);
        sbO.append(", source=");
        int source = this.source;
        // 1 prints None and 2 prints OfflineFinding; any other code prints the text null.
        sbO.append(source != 1 ? source != 2 ? "null" : "OfflineFinding" : "None");
        sbO.append(", rssi=");
        sbO.append(this.rssi);
        sbO.append(", speed=");
        sbO.append(this.speed);
        sbO.append(", method=");
        sbO.append(this.method);
        sbO.append(", d2dStatus=");
        sbO.append(this.d2dStatus);
        // hasConnectedInfo always prints as false; there is no field behind it.
        sbO.append(", hasConnectedInfo=false)");
        return sbO.toString();
    }
}
