/*
 * Immutable consent event compared by value. Two events are equal when consent type, target id and
 * state all match, and a null target id is allowed.
 */
package app.weltatro;

import app.data.prefs.ConsentState;
import app.sharing2.AppComponents;

/**
 * Consent event holding a consent type, an optional target id and a consent state.
 */
public final class WeltaTroEvent {

    public final AppComponents consentType;
    public final String targetId;
    public final ConsentState state;

    /**
     * consentType and state must be non-null or the Kotlin check throws; targetId may be null.
     */
    public WeltaTroEvent(AppComponents consentType, String targetId, ConsentState state) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentType, "consentType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "state");
        this.consentType = consentType;
        this.targetId = targetId;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WeltaTroEvent)) {
            return false;
        }
        WeltaTroEvent that = (WeltaTroEvent) obj;
        if (this.consentType != that.consentType) {
            return false;
        }
        // Null-safe comparison: two null target ids count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.targetId, that.targetId)) {
            return false;
        }
        if (this.state != that.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (consentType.hashCode()*31 + targetIdHash)*31 + state.hashCode(), using 0 for a
        // null target id; enum hash codes are identity-based, so the result differs between
        // processes.
        return state.hashCode() + (((targetId == null ? 0 : targetId.hashCode()) + (consentType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WeltaTroEvent(consentType=" + consentType + ", targetId=" + targetId + ", state=" + state + ")";
    }
}
