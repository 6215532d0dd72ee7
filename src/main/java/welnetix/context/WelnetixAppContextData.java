/*
 * Holds an immutable snapshot of the selected user's id and name, their presence, and three flags:
 * family member, sharing and shared. equals and hashCode compare all six fields by value. toString
 * masks the id and can hide the name, so the object can be printed without exposing them.
 */
package welnetix.context;

import com.samsung.android.app.find.core.model.type.PresenceType;

import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

import app.locale.FeatureFlags;

import app.util.DeviceIdMasker;

public final class WelnetixAppContextData {
    public final String selectedUserId;
    public final String selectedUserName;
    public final PresenceType presence;
    public final boolean familyMember;
    public final boolean sharing;
    public final boolean shared;

    public WelnetixAppContextData(String selectedUserId, String selectedUserName, PresenceType presence, boolean familyMember, boolean sharing, boolean shared) {
        // Only presence must be non-null. The id and name may be null, and equals and hashCode
        // handle null for them.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presence, "presence");
        this.selectedUserId = selectedUserId;
        this.selectedUserName = selectedUserName;
        this.presence = presence;
        this.familyMember = familyMember;
        this.sharing = sharing;
        this.shared = shared;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WelnetixAppContextData)) {
            return false;
        }
        WelnetixAppContextData other = (WelnetixAppContextData) obj;
        // Strings are compared null-safely by value; presence is compared by identity, as an
        // enum-like constant.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.selectedUserId, other.selectedUserId) || !kotlin.jvm.internal.Intrinsics.areEqual(this.selectedUserName, other.selectedUserName) || this.presence != other.presence || this.familyMember != other.familyMember || this.sharing != other.sharing || this.shared != other.shared) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String userId = this.selectedUserId;
        String userName = this.selectedUserName;
        // A null id or name contributes 0. The fields are folded in declaration order with factor
        // 31, so objects that are equal give the same hash.
        int hash = HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean((((((userId == null ? 0 : userId.hashCode()) * 31) + (userName != null ? userName.hashCode() : 0)) * 31) + this.presence.hashCode()) * 31, 31, this.familyMember), 31, this.sharing);
        return Boolean.hashCode(this.shared) + hash;
    }

    @Override
    public final String toString() {
        // The id is passed through DeviceIdMasker, and the name becomes * whenever
        // FeatureFlags.isEnabled() is true; the flags are printed as they are.
        return "WelnetixAppContextData(selectedUserId=" + DeviceIdMasker.mask(this.selectedUserId, false) + ", selectedUserName=" + String.valueOf(FeatureFlags.isEnabled() ? "*" : this.selectedUserName) + " , presence=" + this.presence + ", isFamilyMember=" + this.familyMember + ", sharing=" + this.sharing + ", shared=" + this.shared + ")";
    }
}
