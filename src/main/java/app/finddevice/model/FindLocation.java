package app.finddevice.model;

import app.util2.HelperUtils;

/**
 * A single reported position. Coordinates are kept as strings.
 */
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
        uc.k_2.f(latitude, "latitude");
        uc.k_2.f(longitude, "longitude");
        HelperUtils.checkNotNull(source, "source");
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
        float accuracy = findLocation.accuracy;
        String address = (flags & 8) != 0 ? findLocation.address : newAddress;
        long updatedTime = findLocation.updatedTime;
        boolean encrypted = (flags & 32) != 0 ? findLocation.encrypted : false;
        int source = findLocation.source;
        String rssi = findLocation.rssi;
        float speed = findLocation.speed;
        String methodString = findLocation.method;
        String d2dString = findLocation.d2dStatus;
        uc.k_2.f(latitude, "latitude");
        uc.k_2.f(longitude, "longitude");
        HelperUtils.checkNotNull(source, "source");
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
            // matching Float.hashCode. address, rssi, method and d2dStatus must be non-null.
            if (uc.k_2.a(this.latitude, findLocation.latitude) && uc.k_2.a(this.longitude, findLocation.longitude) && Float.compare(this.accuracy, findLocation.accuracy) == 0 && this.address.equals(findLocation.address) && this.updatedTime == findLocation.updatedTime && this.encrypted == findLocation.encrypted && this.source == findLocation.source && this.rssi.equals(findLocation.rssi) && Float.compare(this.speed, findLocation.speed) == 0 && this.method.equals(findLocation.method) && this.d2dStatus.equals(findLocation.d2dStatus)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int coordinatesHash = A.a.d(this.latitude.hashCode() * 31, 31, this.longitude);
        int timeHash = HelperUtils.combineHashLong(A.a.d((Float.hashCode(this.accuracy) + coordinatesHash) * 31, 31, this.address), 31, this.updatedTime);
        int encryptedHash = (timeHash + (this.encrypted ? 1 : 0)) * 31;
        int rssiHash = A.a.d((n.StateArrays.c(this.source) + encryptedHash) * 31, 31, this.rssi);
        return A.a.d(A.a.d((Float.hashCode(this.speed) + rssiHash) * 31, 31, this.method), 31, this.d2dStatus);
    }

    @Override
    public final String toString() {
        StringBuilder sbO = org.apache.commons.math3.optim.nonlinear.scalar.noderiv.a.o("FindLocation(latitude=", this.latitude, ", longitude=", this.longitude, ", accuracy=");
        sbO.append(this.accuracy);
        sbO.append(", address=");
        sbO.append(this.address);
        sbO.append(", updatedTime=");
        sbO.append(this.updatedTime);
        sbO.append(", encrypted=");
        sbO.append(this.encrypted);
        sbO.append(", source=");
        int source = this.source;
        // source 1 prints as None, 2 as OfflineFinding, and anything else as "null".
        sbO.append(source != 1 ? source != 2 ? "null" : "OfflineFinding" : "None");
        sbO.append(", rssi=");
        sbO.append(this.rssi);
        sbO.append(", speed=");
        sbO.append(this.speed);
        sbO.append(", method=");
        sbO.append(this.method);
        sbO.append(", d2dStatus=");
        sbO.append(this.d2dStatus);
        // hasConnectedInfo is a constant false and is not a field of this class.
        sbO.append(", hasConnectedInfo=false)");
        return sbO.toString();
    }
}
