/*
 * Immutable value holding four feature-support flags, with a partial copy, value equality, hashing
 * and a text form. equals and hashCode both cover all four flags, so states with the same flags
 * are interchangeable as map or set keys.
 */
package app.detail;

import app.util2.HelperUtils;

public final class DetailSupportState {
    public final boolean supportNotifyWhenItsFound;
    public final boolean supportLeftBehindAlert;
    public final boolean supportLostMode;
    public final boolean supportLockMode;

    public DetailSupportState(boolean supportNotifyWhenItsFound, boolean supportLeftBehindAlert, boolean supportLostMode, boolean supportLockMode) {
        this.supportNotifyWhenItsFound = supportNotifyWhenItsFound;
        this.supportLeftBehindAlert = supportLeftBehindAlert;
        this.supportLostMode = supportLostMode;
        this.supportLockMode = supportLockMode;
    }

    /**
     * Each set bit in mask keeps the original's flag instead of the argument given. Bits 1, 2, 4
     * and 8 map to notifyWhenFound, leftBehindAlert, lostMode and lockMode, in that order.
     * Example: mask 13 (1+4+8) keeps three original flags and takes only leftBehindAlert from the
     * argument.
     */
    public static DetailSupportState copy(DetailSupportState detailSupportState, boolean notifyWhenFound, boolean leftBehindAlert, boolean lostMode, boolean lockMode, int mask) {
        if ((mask & 1) != 0)  notifyWhenFound = detailSupportState.supportNotifyWhenItsFound;
        if ((mask & 2) != 0)  leftBehindAlert = detailSupportState.supportLeftBehindAlert;
        if ((mask & 4) != 0)  lostMode = detailSupportState.supportLostMode;
        if ((mask & 8) != 0)  lockMode = detailSupportState.supportLockMode;
        // With mask 0 no field of the source is read above, so this call is what makes a null
        // source throw NullPointerException.
        detailSupportState.getClass();
        return new DetailSupportState( notifyWhenFound, leftBehindAlert, lostMode, lockMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DetailSupportState)) return false;
        return this.supportNotifyWhenItsFound == ((DetailSupportState) obj).supportNotifyWhenItsFound && this.supportLeftBehindAlert == ((DetailSupportState) obj).supportLeftBehindAlert && this.supportLostMode == ((DetailSupportState) obj).supportLostMode && this.supportLockMode == ((DetailSupportState) obj).supportLockMode;
    }

    @Override
    public int hashCode() {
        // Starts from notifyWhenFound's hash times 31, passes the running value, 31 and each next
        // flag in declaration order to combineHashBoolean, and adds lockMode's hash last. Keep the
        // flags here in step with those compared in equals.
        return Boolean.hashCode(this.supportLockMode) + HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(Boolean.hashCode(this.supportNotifyWhenItsFound) * 31, 31, this.supportLeftBehindAlert), 31, this.supportLostMode);
    }

    @Override
    public String toString() {
        StringBuilder versionBuilder = new StringBuilder("DetailSupportState(supportNotifyWhenItsFound=");
        versionBuilder.append(this.supportNotifyWhenItsFound);
        versionBuilder.append(", supportLeftBehindAlert=");
        versionBuilder.append(this.supportLeftBehindAlert);
        versionBuilder.append(", supportLostMode=");
        versionBuilder.append(this.supportLostMode);
        versionBuilder.append(", supportLockMode=");
        versionBuilder.append(this.supportLockMode);
        versionBuilder.append(")");
        return versionBuilder.toString();
    }
}
