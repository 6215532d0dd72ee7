/*
 * Serializable road address made of ten required text fields. RoadAddressSerializer decodes each
 * field and a bitmask of which ones were present, and the constructor refuses the object unless
 * all ten bits are set. equals, hashCode and toString visit the fields in the serializer's element
 * order.
 */
package app.geo.serialization;

import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.pool.StringUtil;

@Serializable
public final class RoadAddress {
    public static final RoadAddressCompanion Companion = new RoadAddressCompanion();
    /**
     * The fields are declared alphabetically. The serializer's element order, which the bitmask
     * follows, is the constructor's parameter order instead.
     */
    public final String addressName;
    public final String buildingName;
    public final String mainBuildingNo;
    public final String region1DepthName;
    public final String region2DepthName;
    public final String region3DepthName;
    public final String roadName;
    public final String subBuildingNo;
    public final String undergroundYn;
    public final String zoneNo;

    /**
     * 1023 has the low ten bits set, one for each element index 0 to 9. For example, an input
     * without zone_no (bit 9, value 512) gives 511, and 511 & 1023 != 1023 leads to the
     * missing-field exception. Extra high bits in seenMask are masked off and ignored.
     */
    public RoadAddress(int seenMask, String addressName, String region1DepthName, String region2DepthName, String region3DepthName, String roadName, String undergroundYn, String mainBuildingNo, String subBuildingNo, String buildingName, String zoneNo) {
        if (1023 == (seenMask & 1023)) {
            this.addressName = addressName;
            this.region1DepthName = region1DepthName;
            this.region2DepthName = region2DepthName;
            this.region3DepthName = region3DepthName;
            this.roadName = roadName;
            this.undergroundYn = undergroundYn;
            this.mainBuildingNo = mainBuildingNo;
            this.subBuildingNo = subBuildingNo;
            this.buildingName = buildingName;
            this.zoneNo = zoneNo;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seenMask, 1023, RoadAddressSerializer.INSTANCE.getDescriptor());
        // This throw lets Java see that the final fields are never left unassigned on this path.
        throw null;
    }

    /**
     * Compares all ten fields with the null-safe Intrinsics.areEqual in element order, returning
     * at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoadAddress)) {
            return false;
        }
        RoadAddress roadAddress = (RoadAddress) obj;
        if (!Intrinsics.areEqual(this.addressName, roadAddress.addressName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region1DepthName, roadAddress.region1DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region2DepthName, roadAddress.region2DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region3DepthName, roadAddress.region3DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roadName, roadAddress.roadName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.undergroundYn, roadAddress.undergroundYn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainBuildingNo, roadAddress.mainBuildingNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subBuildingNo, roadAddress.subBuildingNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildingName, roadAddress.buildingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.zoneNo, roadAddress.zoneNo)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with addressName.hashCode() * 31 and folds in the next eight fields in element order
     * through nested StringUtil.combineHashString calls. zoneNo.hashCode() is added last, so the
     * hash covers the same ten fields that equals compares.
     */
    @Override
    public final int hashCode() {
        return this.zoneNo.hashCode() + StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(this.addressName.hashCode() * 31, 31, this.region1DepthName), 31, this.region2DepthName), 31, this.region3DepthName), 31, this.roadName), 31, this.undergroundYn), 31, this.mainBuildingNo), 31, this.subBuildingNo), 31, this.buildingName);
    }

    /**
     * Labels follow element order. The middle pairs go through
     * StringUtil.appendWithTrailingString. StringFormatter.appendAndBuild receives the building
     * name, the zoneNo label, the zone number and the closing parenthesis, and returns the
     * finished text.
     */
    @Override
    public final String toString() {
        String addressName = this.addressName;
        String region1DepthName = this.region1DepthName;
        String region2DepthName = this.region2DepthName;
        String region3DepthName = this.region3DepthName;
        String roadName = this.roadName;
        String undergroundYn = this.undergroundYn;
        String mainBuildingNo = this.mainBuildingNo;
        String subBuildingNo = this.subBuildingNo;
        String buildingName = this.buildingName;
        String zoneNo = this.zoneNo;
        StringBuilder builder = new StringBuilder("RoadAddress(addressName=").append(addressName).append(", region1DepthName=").append(region1DepthName).append(", region2DepthName=");
        StringUtil.appendWithTrailingString(builder, region2DepthName, ", region3DepthName=", region3DepthName, ", roadName=");
        StringUtil.appendWithTrailingString(builder, roadName, ", undergroundYn=", undergroundYn, ", mainBuildingNo=");
        StringUtil.appendWithTrailingString(builder, mainBuildingNo, ", subBuildingNo=", subBuildingNo, ", buildingName=");
        return StringFormatter.appendAndBuild(builder, buildingName, ", zoneNo=", zoneNo, ")");
    }
}
