/*
 * Immutable value holder for one component's report: type, pkiPath, presence, coordinates,
 * address, encryption flag, location type and update time. The two-argument constructor fills
 * everything but type and pkiPath with fixed defaults. copy rebuilds an instance with only the
 * type replaced. equals, hashCode and toString cover all eight fields in the same order. A copy
 * therefore equals its source exactly when the new type matches the old one.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.location.LatLng;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;

import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ComponentData {
    public final String address;
    public final boolean encrypted;
    public final LatLng latLng;
    public final LocationType locationType;
    public final String pkiPath;
    public final PresenceType presence;
    public final ComponentType type;
    public final long updateTime;

    /**
     * Every reference argument is null-checked, so only the primitives encrypted and updateTime go
     * unchecked. After construction, no field is null.
     */
    public ComponentData(ComponentType type, String pkiPath, PresenceType presence, LatLng latLng, String address, boolean encrypted, LocationType locationType, long updateTime) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pkiPath, "pkiPath");
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(locationType, "locationType");
        this.type = type;
        this.pkiPath = pkiPath;
        this.presence = presence;
        this.latLng = latLng;
        this.address = address;
        this.encrypted = encrypted;
        this.locationType = locationType;
        this.updateTime = updateTime;
    }

    public ComponentData(ComponentType type, String pkiPath) {
        // Defaults are UNKNOWN presence, a LatLng built from "0.0" and "0.0", an empty address,
        // unencrypted, NORMAL location type and an updateTime of 0.
        this(type, pkiPath, PresenceType.UNKNOWN, new LatLng("0.0", "0.0"), "", false, LocationType.NORMAL, 0L);
    }

    /**
     * data must be non-null because its fields are read directly. The seven copied values all come
     * from an instance whose constructor already checked them, and type is the one new value.
     */
    public static ComponentData copy(ComponentData data, ComponentType type) {
        String pkiPath = data.pkiPath;
        PresenceType presence = data.presence;
        LatLng latLng = data.latLng;
        String address = data.address;
        boolean encrypted = data.encrypted;
        LocationType locationType = data.locationType;
        long updateTime = data.updateTime;
        // A null type throws here, before any new instance is created.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pkiPath, "pkiPath");
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(locationType, "locationType");
        return new ComponentData(type, pkiPath, presence, latLng, address, encrypted, locationType, updateTime);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentData)) {
            return false;
        }
        ComponentData componentData = (ComponentData) obj;
        if (this.type != componentData.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkiPath, componentData.pkiPath)) {
            return false;
        }
        if (this.presence != componentData.presence) {
            return false;
        }
        // LatLng is compared through its own equals, not by identity.
        if (!Intrinsics.areEqual(this.latLng, componentData.latLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, componentData.address)) {
            return false;
        }
        if (this.encrypted != componentData.encrypted) {
            return false;
        }
        if (this.locationType != componentData.locationType) {
            return false;
        }
        // The timestamps must match exactly, with no tolerance.
        return this.updateTime == componentData.updateTime;
    }

    public final int hashCode() {
        // Folds the fields in equals order with multiplier 31. updateTime is hashed with
        // Long.hashCode and added last without a further * 31.
        return Long.hashCode(this.updateTime) + ((this.locationType.hashCode() + HelperUtils.combineHashBoolean(StringUtil.combineHashString((this.latLng.hashCode() + ((this.presence.hashCode() + StringUtil.combineHashString(this.type.hashCode() * 31, 31, this.pkiPath)) * 31)) * 31, 31, this.address), 31, this.encrypted)) * 31);
    }

    public final String toString() {
        // Concatenates all eight fields as name=value in constructor order.
        return "ComponentData(type=" + this.type + ", pkiPath=" + this.pkiPath + ", presence=" + this.presence + ", latLng=" + this.latLng + ", address=" + this.address + ", encrypted=" + this.encrypted + ", locationType=" + this.locationType + ", updateTime=" + this.updateTime + ")";
    }
}
