/*
 * Holds ring-control data for one device: identity, capability flags and a list of RingState
 * entries. The constructor reduces that list to one summary state. getRingStateFlags turns each
 * entry into a tri-state flag. canRequestRing combines the summary with the raw list. equals,
 * hashCode and toString cover the ten constructor arguments. The derived state is left out of all
 * three because it follows from ringState.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.RingState;
import com.samsung.android.app.find.core.model.type.DeviceSubType;
import com.samsung.android.app.find.core.model.type.DeviceType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.format.StringFormatter;
import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RingUiData {
    public final boolean isInitUiState;
    public final boolean isRingOnWear;
    public final DeviceSubType subType;
    public final boolean supportCradle;
    public final boolean supportRing;
    public final boolean supportRingStop;
    /**
     * Not a constructor argument. It is computed from ringState at construction and never
     * reassigned.
     */
    public final RingState state;
    /**
     * Must be non-null and non-empty, and its elements are read as RingState. The first entry is
     * examined on its own in the constructor.
     */
    public final List ringState;
    public final DeviceType type;
    public final String deviceId;
    public final String name;

    // One entry per ring state: null while unknown, otherwise whether the part is connected
    public final ArrayList getRingStateFlags() {
        List<RingState> ringState = this.ringState;
        // collectionSizeOrDefault returns the list's size for a Collection, so the result list is
        // presized to match.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ringState, 10));
        Iterator it = ringState.iterator();
        while (it.hasNext()) {
            RingState entry = (RingState) it.next();
            // Example: [RINGING, NOT_CONNECTED, UNKNOWN] yields [true, false, null]. Every
            // non-unknown state other than NOT_CONNECTED counts as connected.
            if (entry == RingState.UNKNOWN || entry == RingState.UNKNOWN_PROGRESSING) {
                arrayList.add(null);
            } else {
                arrayList.add(Boolean.valueOf(entry != RingState.NOT_CONNECTED));
            }
        }
        return arrayList;
    }

    /**
     * true whenever the summary is PROGRESSING. Otherwise the summary must accept requests and
     * some entry must be MUTE_PROGRESSING. With a non-error first entry, no progressing entry and
     * a MUTE_PROGRESSING entry, the summary is RINGING. The result then depends only on whether
     * RINGING.isAvailableStateToRequest() is true.
     */
    public final boolean canRequestRing() {
        return this.state == RingState.PROGRESSING || (this.state.isAvailableStateToRequest() && this.ringState.contains(RingState.MUTE_PROGRESSING));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RingUiData)) {
            return false;
        }
        RingUiData ringUiData = (RingUiData) obj;
        if (!Intrinsics.areEqual(this.deviceId, ringUiData.deviceId)) {
            return false;
        }
        if (this.type != ringUiData.type) {
            return false;
        }
        if (this.subType != ringUiData.subType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ringUiData.name)) {
            return false;
        }
        if (this.supportRing != ringUiData.supportRing) {
            return false;
        }
        if (this.supportRingStop != ringUiData.supportRingStop) {
            return false;
        }
        // List equality is order-sensitive, so the same states in a different order are not equal.
        if (!Intrinsics.areEqual(this.ringState, ringUiData.ringState)) {
            return false;
        }
        if (this.isRingOnWear != ringUiData.isRingOnWear) {
            return false;
        }
        if (this.isInitUiState != ringUiData.isInitUiState) {
            return false;
        }
        return this.supportCradle == ringUiData.supportCradle;
    }

    @Override
    public final int hashCode() {
        // deviceId may be null and then counts as 0.
        int hashCode = (this.deviceId == null ? 0 : this.deviceId.hashCode()) * 31;
        int typeHash = (this.type.hashCode() + hashCode) * 31;
        DeviceSubType deviceSubType = this.subType;
        // Folds subType, name, the ring flags, ringState, isRingOnWear and isInitUiState in equals
        // order with multiplier 31. A null subType adds 0.
        int combined = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(StringFormatter.combineHashObject(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(StringUtil.combineHashString((typeHash + (deviceSubType == null ? 0 : deviceSubType.hashCode())) * 31, 31, this.name), 31, this.supportRing), 31, this.supportRingStop), 31, this.ringState), 31, this.isRingOnWear), 31, this.isInitUiState);
        // supportCradle is added last with no further * 31.
        return Boolean.hashCode(this.supportCradle) + combined;
    }

    @Override
    public final String toString() {
        // The label "did" stands for deviceId, and every other label matches its field name.
        StringBuilder sb = new StringBuilder("RingUiData(did=");
        sb.append(this.deviceId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subType=");
        sb.append(this.subType);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", supportRing=");
        StringUtil.appendBoolPair(sb, this.supportRing, ", supportRingStop=", this.supportRingStop, ", ringState=");
        sb.append(this.ringState);
        sb.append(", isRingOnWear=");
        sb.append(this.isRingOnWear);
        sb.append(", isInitUiState=");
        sb.append(this.isInitUiState);
        sb.append(", supportCradle=");
        sb.append(this.supportCradle);
        sb.append(")");
        return sb.toString();
    }

    /**
     * deviceId and subType may be null. type, name and ringState are checked and throw when null.
     */
    public RingUiData(String deviceId, DeviceType type, DeviceSubType subType, String name, boolean supportRing, boolean supportRingStop, List ringState, boolean isRingOnWear, boolean isInitUiState, boolean supportCradle) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(ringState, "ringState");
        this.deviceId = deviceId;
        this.type = type;
        this.subType = subType;
        this.name = name;
        this.supportRing = supportRing;
        this.supportRingStop = supportRingStop;
        this.ringState = ringState;
        this.isRingOnWear = isRingOnWear;
        this.isInitUiState = isInitUiState;
        this.supportCradle = supportCradle;
        // An error in the first entry wins; otherwise progressing beats ringing, which beats ready
        RingState resolved;
        // An empty ringState makes get(0) throw, so callers must pass at least one entry. Only the
        // first entry is tested for an error state, so an error in a later entry does not take
        // precedence here.
        if (((RingState) ringState.get(0)).isErrorState()) {
            resolved = (RingState) ringState.get(0);
        } else if (ringState.contains(RingState.PROGRESSING) || ringState.contains(RingState.UNKNOWN_PROGRESSING)) {
            // An UNKNOWN_PROGRESSING entry anywhere also yields PROGRESSING. For example,
            // [NOT_CONNECTED, UNKNOWN_PROGRESSING] resolves to PROGRESSING when the first entry is
            // not an error state.
            resolved = RingState.PROGRESSING;
        } else if (ringState.contains(RingState.RINGING) || ringState.contains(RingState.MUTE) || ringState.contains(RingState.MUTE_PROGRESSING)) {
            // MUTE and MUTE_PROGRESSING both collapse to RINGING. For example, [MUTE,
            // NOT_CONNECTED] with a non-error first entry resolves to RINGING.
            resolved = RingState.RINGING;
        } else {
            // Reached when no entry is progressing, ringing or muted.
            resolved = RingState.READY;
        }
        this.state = resolved;
    }
}
