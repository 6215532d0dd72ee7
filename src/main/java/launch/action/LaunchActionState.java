/*
 * Describes a launch target: which list, the device filter, the ids, the owner, the action mode,
 * the action and the alternate destination. The constructor swaps in defaults for the arguments
 * whose bit is set in the defaults mask, then requires list and owner to be non-null. equals and
 * hashCode cover all nine fields, and toString masks the three identifiers. Only owner can change
 * after construction.
 */
package launch.action;

import com.samsung.android.app.find.core.model.type.ListOwnerType;
import com.samsung.android.app.find.core.model.type.ListType;

import app.util.DeviceIdMasker;

import kotlin.jvm.internal.Intrinsics;

import app.pool.StringUtil;

public final class LaunchActionState {
    public final ListType listType;
    public final DeviceTargetType deviceType;
    public final String accountDeviceId;
    public final String id;
    public final String address;
    public ListOwnerType owner;
    public final ActionModeType actionMode;
    public final LaunchActionType action;
    public final GotoType altGoto;

    public LaunchActionState(ListType list, DeviceTargetType deviceType, String accountDeviceId, String id, String address, ListOwnerType listOwnerType, ActionModeType actionMode, LaunchActionType launchActionType, GotoType altGoto, int defaults) {
        // Bits are 2 for deviceType ALL, 4 for accountDeviceId empty, 8 for id empty, 16 for
        // address empty, 32 for owner MY, 64 for actionMode NONE and 256 for altGoto NONE; list
        // and action have no bit. Because the defaults are applied before the checks, a null owner
        // with bit 32 set passes.
        if ((defaults & 2) != 0) {
            deviceType = DeviceTargetType.ALL;
        }
        accountDeviceId = (defaults & 4) != 0 ? "" : accountDeviceId;
        id = (defaults & 8) != 0 ? "" : id;
        address = (defaults & 16) != 0 ? "" : address;
        listOwnerType = (defaults & 32) != 0 ? ListOwnerType.MY : listOwnerType;
        actionMode = (defaults & 64) != 0 ? ActionModeType.NONE : actionMode;
        altGoto = (defaults & 256) != 0 ? GotoType.NONE : altGoto;
        // Throws if list is null, or if owner is still null after defaulting; the other fields may
        // be null.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listOwnerType, "owner");
        this.listType = list;
        this.deviceType = deviceType;
        this.accountDeviceId = accountDeviceId;
        this.id = id;
        this.address = address;
        this.owner = listOwnerType;
        this.actionMode = actionMode;
        this.action = launchActionType;
        this.altGoto = altGoto;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LaunchActionState)) {
            return false;
        }
        LaunchActionState launchActionState = (LaunchActionState)other;
        // Enums are compared by identity and the strings with areEqual, which treats two nulls as
        // equal.
        if (this.listType != launchActionState.listType) {
            return false;
        }
        if (this.deviceType != launchActionState.deviceType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountDeviceId, launchActionState.accountDeviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, launchActionState.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, launchActionState.address)) {
            return false;
        }
        if (this.owner != launchActionState.owner) {
            return false;
        }
        if (this.actionMode != launchActionState.actionMode) {
            return false;
        }
        if (this.action != launchActionState.action) {
            return false;
        }
        return this.altGoto == launchActionState.altGoto;
    }

    public final int hashCode() {
        // Builds the hash as a chain with multiplier 31: listType and deviceType first, then the
        // three strings through StringUtil.combineHash, then owner, actionMode, action and
        // altGoto. hashCode is called directly on each of those six enum fields, so they must be
        // non-null here, while equals tolerates nulls.
        int hashCode = (this.deviceType.hashCode() + (this.listType.hashCode() * 31)) * 31;
        String str = this.accountDeviceId;
        int stringsHash = StringUtil.combineHash(StringUtil.combineHash(StringUtil.combineHash(hashCode, 31, str), 31, this.id), 31, this.address);
        return this.altGoto.hashCode() + ((this.action.hashCode() + ((this.actionMode.hashCode() + ((this.owner.hashCode() + stringsHash) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The ids and the address pass through DeviceIdMasker.mask before they are appended, so
        // the string shows their masked forms instead of the raw values.
        String maskedId = DeviceIdMasker.mask(this.id, false);
        String maskedAccountDeviceId = DeviceIdMasker.mask(this.accountDeviceId, false);
        String maskedAddress = DeviceIdMasker.mask(this.address, false);
        ListOwnerType listOwnerType = this.owner;
        StringBuilder sb = new StringBuilder("LaunchActionState(list=");
        sb.append(this.listType);
        sb.append(", deviceType=");
        sb.append(this.deviceType);
        sb.append(", id=");
        StringUtil.appendParts(sb, maskedId, ", accountDeviceId=", maskedAccountDeviceId, ", address=");
        sb.append(maskedAddress);
        sb.append(", owner=");
        sb.append(listOwnerType);
        sb.append(", actionMode=");
        sb.append(this.actionMode);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", altGoto=");
        sb.append(this.altGoto);
        sb.append(")");
        return sb.toString();
    }
}
