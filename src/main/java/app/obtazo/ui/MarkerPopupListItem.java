/*
 * Holds the data for one row of the marker popup list: id, name, units, an optional image,
 * presence, sharing flags, address and update time. Equality and hashing use the ten final fields,
 * including locationSharing. They leave out the mutable selected flag and markerListener, so
 * changing the selection never changes how an item compares or hashes.
 */
package app.obtazo.ui;

import app.pool.StringUtil;
import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.core.model.type.PresenceType;
import map.MapObject;

public final class MarkerPopupListItem {
    public final String address;
    public final Bitmap image;
    public final boolean locationSharing;
    public MapObject markerListener;
    public final String name;
    public final PresenceType presence;
    public boolean selected;
    public final boolean sharing;
    public final boolean showPresence;
    public final String units;
    public final String updatedTime;
    public final String id;

    // Bit 4 of defaults selects empty units, bit 32 shows the presence.
    public MarkerPopupListItem(String id, String name, String units, Bitmap image, PresenceType presence, boolean showPresence, boolean sharing, String address, String updatedTime, int defaults) {
        // The units mask is applied before the null checks, so a caller that sets bit 4 may pass
        // null units. For example, defaults 36 sets both bits: units becomes empty and
        // showPresence becomes true, whatever was passed.
        if ((defaults & 4) != 0) {
            units = "";
        }
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(updatedTime, "updatedTime");
        // Bit 32 can only switch presence on. With the bit clear, the showPresence argument is
        // kept.
        boolean resolvedShowPresence = (defaults & 32) != 0 ? true : showPresence;
        this.id = id;
        this.name = name;
        this.units = units;
        // image is the only reference field without a null check. equals treats two null images as
        // equal, and hashCode counts a null image as 0.
        this.image = image;
        this.presence = presence;
        this.showPresence = resolvedShowPresence;
        this.sharing = sharing;
        this.address = address;
        this.updatedTime = updatedTime;
        // locationSharing is true for every instance, because no constructor parameter feeds it.
        this.locationSharing = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerPopupListItem)) {
            return false;
        }
        MarkerPopupListItem markerPopupListItem = (MarkerPopupListItem) obj;
        if (!Intrinsics.areEqual(this.id, markerPopupListItem.id) || !Intrinsics.areEqual(this.name, markerPopupListItem.name) || !Intrinsics.areEqual(this.units, markerPopupListItem.units) || !Intrinsics.areEqual(this.image, markerPopupListItem.image) || this.presence != markerPopupListItem.presence || this.showPresence != markerPopupListItem.showPresence || this.sharing != markerPopupListItem.sharing || !Intrinsics.areEqual(this.address, markerPopupListItem.address) || !Intrinsics.areEqual(this.updatedTime, markerPopupListItem.updatedTime) || this.locationSharing != markerPopupListItem.locationSharing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the field order of equals. Each step multiplies the running value by 31
        // before it mixes in the next field, and locationSharing is added last.
        int textHash = StringUtil.combineHash(StringUtil.combineHash(this.id.hashCode() * 31, 31, this.name), 31, this.units);
        Bitmap bitmap = this.image;
        int imageHash = ((bitmap == null ? 0 : bitmap.hashCode()) + textHash) * 31;
        int restHash = StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean((this.presence.hashCode() + imageHash) * 31, 31, this.showPresence), 31, this.sharing), 31, this.address), 31, this.updatedTime);
        return Boolean.hashCode(this.locationSharing) + restHash;
    }

    @Override
    public final String toString() {
        // The string includes the image's own toString, and it shows the id and address unmasked.
        return StringUtil.startFormat("MarkerPopupListItem(id=", this.id, ", name=", this.name, ", units=")
                .append(this.units).append(", image=").append(this.image).append(", presence=").append(this.presence)
                .append(", showPresence=").append(this.showPresence).append(", sharing=").append(this.sharing)
                .append(", address=").append(this.address).append(", updatedTime=").append(this.updatedTime)
                .append(", locationSharing=").append(this.locationSharing).append(")").toString();
    }
}
