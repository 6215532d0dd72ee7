/*
 * Holds one immutable record of three ids (familyGroupId, guardianId and childId), a boolean
 * setting paired with the guardian and another with the child, and a long requestTime. The full
 * constructor null-checks the three ids. A bitmask constructor fills in defaults for id and
 * childId and then calls it. equals and hashCode cover all seven fields in declaration order, and
 * toString finishes its text through StringUtil.appendAndBuild.
 */
package app.entity;

import app.pool.StringUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ObtaZo2 {
    private final int id;
    private final String familyGroupId;
    private final String guardianId;
    private final boolean guardianSetting;
    private final String childId;
    private final boolean childSetting;
    private final long requestTime;

    /**
     * familyGroupId, guardianId and childId throw on null. Both booleans and requestTime are
     * stored as given, with no range check on requestTime.
     */
    public ObtaZo2(int id, String familyGroupId, String guardianId, boolean guardianSetting, String childId, boolean childSetting, long requestTime) {
        Intrinsics.checkNotNullParameter(familyGroupId, "familyGroupId");
        Intrinsics.checkNotNullParameter(guardianId, "guardianId");
        Intrinsics.checkNotNullParameter(childId, "childId");
        this.id = id;
        this.familyGroupId = familyGroupId;
        this.guardianId = guardianId;
        this.guardianSetting = guardianSetting;
        this.childId = childId;
        this.childSetting = childSetting;
        this.requestTime = requestTime;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ObtaZo2(int id, String familyGroupId, String guardianId, boolean guardianSetting, String childId, boolean childSetting, long requestTime, int mask, DefaultConstructorMarker marker) {
        // Only bits 1 and 16 have defaults: bit 1 sets id to 0 and bit 16 sets childId to an empty
        // string. familyGroupId, guardianId, both settings and requestTime always come from the
        // arguments. For example, mask 17 gives id 0 and an empty childId with everything else
        // unchanged, while a null familyGroupId still throws whatever the mask.
        this((mask & 1) != 0 ? 0 : id, familyGroupId, guardianId, guardianSetting, (mask & 16) != 0 ? "" : childId, childSetting, requestTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObtaZo2)) return false;
        ObtaZo2 obtaZo2 = (ObtaZo2) other;
        if (this.id != obtaZo2.id) return false;
        if (!Intrinsics.areEqual(this.familyGroupId, obtaZo2.familyGroupId)) return false;
        if (!Intrinsics.areEqual(this.guardianId, obtaZo2.guardianId)) return false;
        if (this.guardianSetting != obtaZo2.guardianSetting) return false;
        if (!Intrinsics.areEqual(this.childId, obtaZo2.childId)) return false;
        if (this.childSetting != obtaZo2.childSetting) return false;
        // requestTime is compared last as a primitive long, so records that match in every other
        // field but have different request times are not equal.
        return this.requestTime == obtaZo2.requestTime;
    }

    public final String getChildId() {
        return this.childId;
    }

    public final boolean getChildSetting() {
        return this.childSetting;
    }

    public final String getFamilyGroupId() {
        return this.familyGroupId;
    }

    public final String getGuardianId() {
        return this.guardianId;
    }

    public final boolean getGuardianSetting() {
        return this.guardianSetting;
    }

    public final int getId() {
        return this.id;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    @Override
    public int hashCode() {
        // Chains id, familyGroupId and guardianId through StringUtil.combineHash, then adds
        // guardianSetting's hash and multiplies by 31. It folds in childId, adds childSetting's
        // hash and multiplies by 31, and finally adds requestTime's hash with no further multiply.
        return Long.hashCode(this.requestTime) + ((StringUtil.combineHash(((StringUtil.combineHash(StringUtil.combineHash(Integer.hashCode(this.id) * 31, 31, this.familyGroupId), 31, this.guardianId)) + Boolean.hashCode(this.guardianSetting)) * 31, 31, this.childId)) + Boolean.hashCode(this.childSetting)) * 31;
    }

    @Override
    public String toString() {
        int id = this.id;
        String familyGroupId = this.familyGroupId;
        String guardianId = this.guardianId;
        boolean guardianSetting = this.guardianSetting;
        String childId = this.childId;
        boolean childSetting = this.childSetting;
        long requestTime = this.requestTime;
        // The text starts with "ObtaZoEntity(", not the class name.
        StringBuilder builder = new StringBuilder("ObtaZoEntity(id=");
        builder.append(id);
        builder.append(", familyGroupId=");
        builder.append(familyGroupId);
        builder.append(", guardianId=");
        builder.append(guardianId);
        builder.append(", guardianSetting=");
        builder.append(guardianSetting);
        builder.append(", childId=");
        builder.append(childId);
        builder.append(", childSetting=");
        builder.append(childSetting);
        builder.append(", requestTime=");
        // StringUtil.appendAndBuild receives the builder, requestTime and the closing ")" to
        // finish the text.
        return StringUtil.appendAndBuild(builder, requestTime, ")");
    }
}
