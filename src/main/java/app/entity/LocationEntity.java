/*
 * Holds one location reading for a device. It stores the coordinates and address as strings along
 * with a timestamp, units, an encryption flag and a source label, and carries an int id. All
 * strings are checked non-null at construction. The masked constructor lets callers leave out id,
 * isEncrypted and source, which fall back to 0, false and an empty string. equals and hashCode
 * cover all nine fields, while toString sends the device id, coordinates and address through
 * DeviceIdMasker and leaves the id out.
 */
package app.entity;

import app.pool.StringUtil;
import app.util.DeviceIdMasker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationEntity {
    private final int id;
    private final String deviceId;
    private String latitude;
    private String longitude;
    private String address;
    private String timestamp;
    private String units;
    private boolean isEncrypted;
    private String source;

    public LocationEntity(int id, String deviceId, String latitude, String longitude, String address, String timestamp, String units, boolean isEncrypted, String source) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.timestamp = timestamp;
        this.units = units;
        this.isEncrypted = isEncrypted;
        this.source = source;
    }

    // Default-argument constructor: each set bit in mask replaces that argument with its default value.
    public LocationEntity(int id, String deviceId, String latitude, String longitude, String address, String timestamp, String units, boolean isEncrypted, String source, int mask, DefaultConstructorMarker marker) {
        // Each bit equals 1 shifted left by the argument's index: id is index 0 (bit 1),
        // isEncrypted index 7 (bit 128) and source index 8 (bit 256). No other bits are read, so
        // deviceId, latitude, longitude, address, timestamp and units always come from the caller.
        // Example: mask 384 keeps the given id but sets isEncrypted to false and source to "".
        this((mask & 1) != 0 ? 0 : id, deviceId, latitude, longitude, address, timestamp, units, (mask & 128) != 0 ? false : isEncrypted, (mask & 256) != 0 ? "" : source);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationEntity)) {
            return false;
        }
        LocationEntity locationEntity = (LocationEntity) other;
        // id and isEncrypted are compared with ==, and the strings with null-safe
        // Intrinsics.areEqual. Because the id takes part, two readings with the same content but
        // different ids are unequal.
        return this.id == locationEntity.id && Intrinsics.areEqual(this.deviceId, locationEntity.deviceId) && Intrinsics.areEqual(this.latitude, locationEntity.latitude) && Intrinsics.areEqual(this.longitude, locationEntity.longitude) && Intrinsics.areEqual(this.address, locationEntity.address) && Intrinsics.areEqual(this.timestamp, locationEntity.timestamp) && Intrinsics.areEqual(this.units, locationEntity.units) && this.isEncrypted == locationEntity.isEncrypted && Intrinsics.areEqual(this.source, locationEntity.source);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getUnits() {
        return this.units;
    }

    @Override
    public int hashCode() {
        // Starts from the id times 31 and folds deviceId through units with StringUtil.addHash. It
        // then adds Boolean.hashCode of the flag (1231 for true, 1237 for false), multiplies by 31
        // and adds source's hash last, following the field order used by equals.
        int hash = ((StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(Integer.hashCode(this.id) * 31, 31, this.deviceId), 31, this.latitude), 31, this.longitude), 31, this.address), 31, this.timestamp), 31, this.units)) + Boolean.hashCode(this.isEncrypted)) * 31;
        return this.source.hashCode() + hash;
    }

    public final boolean isEncrypted() {
        return this.isEncrypted;
    }

    @Override
    public String toString() {
        // Masking applies only to this string form; the getters still return the raw deviceId,
        // latitude, longitude and address. timestamp, units, the flag and source are printed as
        // stored.
        String maskedDeviceId = DeviceIdMasker.mask(this.deviceId, false);
        String maskedLatitude = DeviceIdMasker.maskCoordinate(this.latitude);
        String maskedLongitude = DeviceIdMasker.maskCoordinate(this.longitude);
        String maskedAddress = DeviceIdMasker.mask(this.address, false);
        String timestamp = this.timestamp;
        String units = this.units;
        boolean isEncrypted = this.isEncrypted;
        String source = this.source;
        StringBuilder builder = new StringBuilder("LocationEntity(deviceId=").append(maskedDeviceId).append(", [").append(maskedLatitude).append(", ");
        builder.append(maskedLongitude).append("], address=").append(maskedAddress).append(", timestamp=");
        builder.append(timestamp).append(", units=").append(units).append(", isEncrypted=");
        builder.append(isEncrypted);
        builder.append(", source: ");
        builder.append(source);
        builder.append(")");
        return builder.toString();
    }
}
