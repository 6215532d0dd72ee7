/*
 * Holds three text handles for a place. SocialMediaSerializer builds it with a bit mask of the
 * fields read, and any field whose bit is clear becomes an empty string. equals compares all three
 * with null-aware checks, while hashCode and toString read the fields directly.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SocialMedia {

    public static final SocialMediaCompanion Companion = new SocialMediaCompanion();


    public final String facebookId;

    public final String instagram;

    public final String twitter;

    /**
     * Unlike the other models in this package, mask comes last here. Bits 1, 2 and 4 gate
     * facebook_id, instagram and twitter, so mask 2 keeps only instagram.
     */
    public SocialMedia(String facebook_id, String instagram, String twitter, int mask) {
        this.facebookId = (mask & 1) == 0 ? "" : facebook_id;

        if ((mask & 2) == 0) {
            this.instagram = "";
        } else {
            this.instagram = instagram;
        }

        if ((mask & 4) == 0) {
            this.twitter = "";
        } else {
            this.twitter = twitter;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialMedia)) {
            return false;
        }
        SocialMedia socialMedia = (SocialMedia) other;
        return Intrinsics.areEqual(this.facebookId, socialMedia.facebookId) &&
                Intrinsics.areEqual(this.instagram, socialMedia.instagram) &&
                Intrinsics.areEqual(this.twitter, socialMedia.twitter);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the fields directly, so it relies on none of them being null. That
        // holds for instances built by the serializer.
        return this.twitter.hashCode() + StringUtil.combineHashString(this.facebookId.hashCode() * 31, 31, this.instagram);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SocialMedia(facebookId=").append(this.facebookId).append(", instagram=").append(this.instagram).append(", twitter=").append(this.twitter).append(")").toString();
    }

}
