/*
 * Holds a buddy's id, display name, image URI and raw contact id as final fields, with value
 * equality, hashing and a readable string form. The no-argument constructor builds an entry with
 * empty strings and a raw contact id of -1.
 */
package app.buddy2;

import app.pool.StringUtil;
import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BuddyContact {
    public final String buddyId;
    public final String name;
    public final String imageUri;
    public final long rawContactId;

    public BuddyContact() {
        this("", "", "", -1L);
    }

    /**
     * Only buddyId is checked for null on entry, so name and imageUri may be null.
     */
    public BuddyContact(String buddyId, String name, String imageUri, long j) {
        Intrinsics.checkNotNullParameter(buddyId, "buddyId");
        this.buddyId = buddyId;
        this.name = name;
        this.imageUri = imageUri;
        this.rawContactId = j;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuddyContact)) {
            return false;
        }
        BuddyContact buddyContact = (BuddyContact) obj;
        // All four fields must match, and the strings are compared null-aware, so two null names
        // count as equal.
        if (!Intrinsics.areEqual(this.buddyId, buddyContact.buddyId) || !Intrinsics.areEqual(this.name, buddyContact.name) || !Intrinsics.areEqual(this.imageUri, buddyContact.imageUri) || this.rawContactId != buddyContact.rawContactId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // buddyId's hash times 31 is folded with name and then imageUri through the helper with
        // factor 31, and the raw contact id's hash is added last.
        return Long.hashCode(this.rawContactId) + StringUtil.accumulateHash(StringUtil.accumulateHash(this.buddyId.hashCode() * 31, 31, this.name), 31, this.imageUri);
    }

    public final String toString() {
        StringBuilder o = new StringBuilder("BuddyContact(buddyId=").append(this.buddyId).append(", name=").append(this.name).append(", imageUri=");
        HelperUtils.appendWithTrailingLong(o, this.imageUri, ", rawContactId=", this.rawContactId);
        o.append(")");
        return o.toString();
    }
}
