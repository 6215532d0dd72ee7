/*
 * Per-component row data tied to a parent row. The constructor reads the parent's basic data
 * straight away, so the parent must already return it when it passes itself in. The predicates
 * combine that basic data with this component's presence, and getComponentsLabel turns the
 * component type into a visible label.
 */
package app.device.ui;

import android.content.Context;

import com.samsung.android.app.find.R;
import app.permission.WindowUtils;
import com.samsung.android.app.find.core.model.device.ComponentType;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.DeviceOwnerType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class DeviceItemData {
    public final BaseUiItem parentItem;
    public final ComponentType type;
    public final String pkiPath;
    public final PresenceType presence;
    public final String address;
    public final boolean isLocated;
    public final LocationType locationType;
    public final long lastUpdateTime;
    public final int stateHash;

    public DeviceItemData(
        BaseUiItem parentItem,
        ComponentType type,
        String pkiPath,
        PresenceType presence,
        String address,
        boolean isLocated,
        LocationType locationType,
        long lastUpdateTime) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(pkiPath, "pkiPath");
        Intrinsics.checkNotNullParameter(presence, "presence");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(locationType, "locationType");

        this.parentItem = parentItem;
        this.type = type;
        this.pkiPath = pkiPath;
        this.presence = presence;
        this.address = address;
        this.isLocated = isLocated;
        this.locationType = locationType;
        this.lastUpdateTime = lastUpdateTime;
        // Set once, from the parent's device type, its subtype and this type's enum name, to the
        // value getDeviceIconResId returns for them.
        this.stateHash = WindowUtils.getDeviceIconResId(
            this.parentItem.getBasicData().deviceType,
            this.parentItem.getBasicData().subType,
            type.name()
        );
    }

    /**
     * Same rule DeviceListUiData applies before grouping bud components: the user owns the device,
     * or its location is shared by another user or by a family child.
     */
    public boolean canManage() {
        return this.parentItem.getBasicData().ownerType == DeviceOwnerType.ME
            || this.parentItem.getBasicData().isLocationSharedByOther
            || this.parentItem.getBasicData().isFamilySharedFromChild;
    }


	public boolean isOnline() {
        boolean onlineOrUnknown;

        // A missing supportsPlayType, or being the current device, gives false whatever the
        // presence.
        if (this.parentItem.getBasicData().supportsPlayType == null) {
            onlineOrUnknown = false;
        } else if (this.parentItem.getBasicData().isCurrentDevice) {
            onlineOrUnknown = false;
        } else if (this.presence == PresenceType.ONLINE) {
            onlineOrUnknown = true;
        } else {
            onlineOrUnknown = false;
            // UNKNOWN presence counts as online only for devices the user does not own.
            if (this.presence == PresenceType.UNKNOWN &&
                this.parentItem.getBasicData().ownerType != DeviceOwnerType.ME) {
                onlineOrUnknown = true;
            }
        }

        return onlineOrUnknown;
    }

	public boolean isLocatable() {
        // Only a non-current device with offline finding can qualify, and a non-wearable then
        // qualifies at once.
        if (!this.parentItem.getBasicData().isCurrentDevice &&
            this.parentItem.getBasicData().supportsOfflineFinding) {
            if (!this.parentItem.getBasicData().deviceType.isWearableDevice()) {
                return true;
            }
            if (!this.parentItem.getBasicData().offlineFindState) {
                return false;
            }
            // A wearable with offline finding on qualifies if it is OFFLINE, or UNKNOWN and not
            // owned by the user. ONLINE, or UNKNOWN on an owned device, gives false.
            if (this.presence != PresenceType.OFFLINE &&
                (this.presence != PresenceType.UNKNOWN ||
                    this.parentItem.getBasicData().ownerType == DeviceOwnerType.ME)) {
                return false;
            }
            return true;
        }

        return false;
    }

    public String getComponentsLabel(Context context) {
        String label = null;

        ComponentType basicType = this.parentItem.getBasicData().getComponentType();
        ComponentType itemType = this.type;

        // Rows typed as the device's own component type, such as an expandable header, show the
        // device name.
        if (basicType == itemType) {
            label = this.parentItem.getBasicData().deviceName;
        } else {
            Collection collection = itemType.decompose();

            // L maps to the left string, R to the right string, and any other part to the earbud
            // string.
            kotlin.jvm.functions.Function1 formatter = part -> context.getString(part == ComponentType.L ? R.string.left : part == ComponentType.R ? R.string.right : R.string.earbud);

            // Parts are joined with " + " in decompose() order. A limit of -1 turns off
            // truncation, so "..." is never added.
            label = kotlin.collections.CollectionsKt.joinToString(collection, " + ", "", "", -1, "...", formatter);
        }

        return label;
    }
}
