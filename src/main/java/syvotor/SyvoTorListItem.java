/*
 * Plain data holder for one onboarding list row, with value equality over its display fields.
 */
package syvotor;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a user-facing item shown during onboarding.
 */
public final class SyvoTorListItem {
    public String itemType;
    public String iconUrl;
    public String title;
    public String subtitle;
    /** The catalog's model and setup ids of the tracker, which its onboarding takes. */
    public String mnId;
    public String setupId;

    @Override
    public String toString() {
        return "SyvoTorListItem(itemType=" + itemType + ")";
    }

    /**
     * Equality covers itemType, iconUrl, title and subtitle, each compared in a null-tolerant way.
     * mnId and setupId are ignored, so items that differ only in those fields compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyvoTorListItem)) {
            return false;
        }

        SyvoTorListItem listItem = (SyvoTorListItem) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(itemType, listItem.itemType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(iconUrl, listItem.iconUrl)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, listItem.title)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(subtitle, listItem.subtitle);
    }

    @Override
    public int hashCode() {
        // Unlike equals, the hash dereferences itemType and subtitle directly, so both must be
        // non-null. A null iconUrl counts as 0, and title is folded in through StringUtil.d.
        int typeHash = itemType.hashCode() * 31;
        String icon = iconUrl;
        int iconHash = (icon != null ? icon.hashCode() : 0);
        return StringUtil.d((typeHash + iconHash) * 31, 31, title) + subtitle.hashCode();
    }
}
