/*
 * Immutable value pairing a BatteryLevel with an updated timestamp. Two instances are equal only
 * when both the level and the time match, and hashCode mixes the same two fields.
 */
package app.finddevice.model;

public final class BatteryStatus {
    public final BatteryLevel level;
    public final long updated;

    public BatteryStatus(BatteryLevel level, long updated) {
        this.level = level;
        this.updated = updated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryStatus)) {
            return false;
        }
        BatteryStatus batteryStatus = (BatteryStatus) obj;
        if (this.level != batteryStatus.level) {
            return false;
        }
        return this.updated == batteryStatus.updated;
    }

    @Override
    public final int hashCode() {
        // Computes updated's hash plus 31 times the level's hash, so it agrees with equals, which
        // compares exactly these two fields.
        return Long.hashCode(this.updated) + ((this.level.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "Battery(level=" + this.level + ", updated=" + this.updated + ")";
    }
}
