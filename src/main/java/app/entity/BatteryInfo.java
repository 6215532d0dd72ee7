/*
 * Holds one immutable battery reading: an int id, a required hashId, and units, value and
 * timeUpdated, which may each be null. A second constructor fills in defaults chosen by a bitmask
 * and then delegates to the first. equals, hashCode and toString all cover the same five fields.
 */
package app.entity;

import app.pool.StringUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo {
    private final int id;
    private final String hashId;
    private final String units;
    private final Integer value;
    private final Long timeUpdated;

    /**
     * Only hashId is null-checked; units, value and timeUpdated accept null and keep it.
     */
    public BatteryInfo(int id, String hashId, String units, Integer value, Long timeUpdated) {
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        this.id = id;
        this.hashId = hashId;
        this.units = units;
        this.value = value;
        this.timeUpdated = timeUpdated;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public BatteryInfo(int id, String hashId, String units, Integer value, Long timeUpdated, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 4, 8 and 16 default id to 0 and units, value and timeUpdated to null. Bit 2 has
        // no default, so hashId always comes from the argument, and a null hashId still throws.
        // For example, mask 24 keeps id and units and sets value and timeUpdated to null.
        this((mask & 1) != 0 ? 0 : id, hashId, (mask & 4) != 0 ? null : units, (mask & 8) != 0 ? null : value, (mask & 16) != 0 ? null : timeUpdated);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryInfo)) return false;
        BatteryInfo batteryInfo = (BatteryInfo) other;
        if (this.id != batteryInfo.id) return false;
        if (!Intrinsics.areEqual(this.hashId, batteryInfo.hashId)) return false;
        if (!Intrinsics.areEqual(this.units, batteryInfo.units)) return false;
        // value and timeUpdated are boxed, so Intrinsics.areEqual compares them by value and
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.value, batteryInfo.value)) return false;
        return Intrinsics.areEqual(this.timeUpdated, batteryInfo.timeUpdated);
    }

    public final String getHashId() {
        return this.hashId;
    }

    public final int getId() {
        return this.id;
    }

    public final Long getTimeUpdated() {
        return this.timeUpdated;
    }

    public final String getUnits() {
        return this.units;
    }

    public final Integer getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int hash = StringUtil.combineHash(Integer.hashCode(this.id) * 31, 31, this.hashId);
        String units = this.units;
        // Each nullable field adds 0 when it is null, and the running total is multiplied by 31
        // before the next field is added.
        int hashCode = (hash + (units == null ? 0 : units.hashCode())) * 31;
        Integer value = this.value;
        int hashCode2 = (hashCode + (value == null ? 0 : value.hashCode())) * 31;
        Long timeUpdated = this.timeUpdated;
        // timeUpdated is added last with no further multiply, matching the order of the
        // comparisons in equals.
        return hashCode2 + (timeUpdated != null ? timeUpdated.hashCode() : 0);
    }

    @Override
    public String toString() {
        int id = this.id;
        String hashId = this.hashId;
        String units = this.units;
        Integer value = this.value;
        Long timeUpdated = this.timeUpdated;
        StringBuilder builder = new StringBuilder("BatteryInfoEntity(id=");
        builder.append(id);
        builder.append(", hashId=");
        builder.append(hashId);
        builder.append(", units=");
        builder.append(units);
        builder.append(", value=");
        builder.append(value);
        builder.append(", timeUpdated=");
        builder.append(timeUpdated);
        builder.append(")");
        return builder.toString();
    }
}
