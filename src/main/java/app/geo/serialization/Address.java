/*
 * Holds an address as seven strings, which AddressSerializer reads and writes. Decoding goes
 * through the mask constructor: the serializer records each key it saw as a bit, and the
 * constructor refuses to build the object unless all seven bits are set. equals, hashCode and
 * toString visit the fields in the same order as the serializer's element indices.
 */
package app.geo.serialization;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Address {
    public static final AddressCompanion Companion = new AddressCompanion();

    public final String addressName;
    public final String region1DepthName;
    public final String region2DepthName;
    public final String region3DepthName;
    public final String mountainYn;
    public final String mainAddressNo;
    public final String subAddressNo;

    /**
     * seen has one bit per field in descriptor order, from bit 0 for addressName to bit 6 for
     * subAddressNo, and 127 is all seven bits. Example: input without sub_address_no gives seen =
     * 63, and 63 & 127 = 63 is not 127, so construction fails.
     */
    public Address(int seen, String addressName, String region1DepthName, String region2DepthName, String region3DepthName, String mountainYn, String mainAddressNo, String subAddressNo) {
        if (127 != (seen & 127)) {
            // throwMissingFieldException throws and names the absent keys from the descriptor, so
            // the throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 127, AddressSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.addressName = addressName;
        this.region1DepthName = region1DepthName;
        this.region2DepthName = region2DepthName;
        this.region3DepthName = region3DepthName;
        this.mountainYn = mountainYn;
        this.mainAddressNo = mainAddressNo;
        this.subAddressNo = subAddressNo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Address)) {
            return false;
        }
        Address other = (Address) obj;
        if (!Intrinsics.areEqual(this.addressName, other.addressName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region1DepthName, other.region1DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region2DepthName, other.region2DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region3DepthName, other.region3DepthName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mountainYn, other.mountainYn)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mainAddressNo, other.mainAddressNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subAddressNo, other.subAddressNo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from addressName's hash times 31. It then folds the next five fields in
        // declaration order through combineHash with multiplier 31, and adds subAddressNo's hash
        // last.
        return this.subAddressNo.hashCode() + StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(this.addressName.hashCode() * 31, 31, this.region1DepthName), 31, this.region2DepthName), 31, this.region3DepthName), 31, this.mountainYn), 31, this.mainAddressNo);
    }

    @Override
    public final String toString() {
        // Builds the text in declaration order, passes the middle name and value pairs to
        // StringUtil.appendField, and appends subAddressNo and the closing parenthesis here.
        StringBuilder builder = new StringBuilder("Address(addressName=").append(this.addressName).append(", region1DepthName=").append(this.region1DepthName).append(", region2DepthName=");
        StringUtil.appendField(builder, this.region2DepthName, ", region3DepthName=", this.region3DepthName, ", mountainYn=");
        StringUtil.appendField(builder, this.mountainYn, ", mainAddressNo=", this.mainAddressNo, ", subAddressNo=");
        return builder.append(this.subAddressNo).append(")").toString();
    }
}
