/*
 * Snapshot of a connection state made of six boolean flags, an optional components list and an
 * optional in-cradle part. The constructor performs no null checks. equals, hashCode and toString
 * each accept a null components list or a null inCradlePart. Equality is by value across all eight
 * fields, and the list is compared through its own equals.
 */
package app.device.ui;

import com.samsung.android.app.find.core.model.device.ComponentType;

import java.util.List;

import app.format.StringFormatter;
import app.pool.StringUtil;
import app.util2.HelperUtils;
import kotlin.jvm.internal.Intrinsics;

public final class D2dState {
    public final ComponentType inCradlePart;
    public final boolean e2eeState;
    public final boolean isConnected;
    public final boolean isConnectedChanged;
    public final boolean isFullyConnected;
    public final boolean isScsConnected;
    /**
     * Raw List with no element type enforced. Equality uses List.equals, so both element order and
     * element equality count.
     */
    public final List components;
    public final boolean offlineFindState;

    public D2dState(boolean isConnected, boolean isFullyConnected, boolean isScsConnected, boolean isConnectedChanged, boolean offlineFindState, boolean e2eeState, List components, ComponentType inCradlePart) {
        this.isConnected = isConnected;
        this.isFullyConnected = isFullyConnected;
        this.isScsConnected = isScsConnected;
        this.isConnectedChanged = isConnectedChanged;
        this.offlineFindState = offlineFindState;
        this.e2eeState = e2eeState;
        this.components = components;
        this.inCradlePart = inCradlePart;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D2dState)) {
            return false;
        }
        D2dState d2dState = (D2dState) obj;
        // Short-circuits on the first mismatch. components goes through areEqual, which accepts
        // null, and inCradlePart is compared by identity.
        if (this.isConnected != d2dState.isConnected || this.isFullyConnected != d2dState.isFullyConnected || this.isScsConnected != d2dState.isScsConnected || this.isConnectedChanged != d2dState.isConnectedChanged || this.offlineFindState != d2dState.offlineFindState || this.e2eeState != d2dState.e2eeState || !Intrinsics.areEqual(this.components, d2dState.components) || this.inCradlePart != d2dState.inCradlePart) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from Boolean.hashCode(isConnected) * 31, then folds the other five flags with
        // multiplier 31 in equals order.
        int combined = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(Boolean.hashCode(this.isConnected) * 31, 31, this.isFullyConnected), 31, this.isScsConnected), 31, this.isConnectedChanged), 31, this.offlineFindState), 31, this.e2eeState);
        List components = this.components;
        // A null list adds 0 before the final * 31.
        int withComponents = (combined + (components == null ? 0 : components.hashCode())) * 31;
        ComponentType componentType = this.inCradlePart;
        // A null inCradlePart adds 0, and it is the last term, so it has no multiplier.
        return withComponents + (componentType == null ? 0 : componentType.hashCode());
    }

    public final String toString() {
        // Starts the builder with isConnected, isFullyConnected and three labels. The following
        // calls carry on from the ", isScsConnected=" label.
        StringBuilder beginFlags = StringFormatter.beginFlags(this.isConnected, "D2dState(isConnected=", ", isFullyConnected=", ", isScsConnected=", this.isFullyConnected);
        StringUtil.appendBoolPair(beginFlags, this.isScsConnected, ", isConnectedChanged=", this.isConnectedChanged, ", offlineFindState=");
        StringUtil.appendBoolPair(beginFlags, this.offlineFindState, ", e2eeState=", this.e2eeState, ", components=");
        beginFlags.append(this.components);
        beginFlags.append(", inCradlePart=");
        beginFlags.append(this.inCradlePart);
        beginFlags.append(")");
        return beginFlags.toString();
    }
}
