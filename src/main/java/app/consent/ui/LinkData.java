/*
 * Value holder pairing a link's display text with the callback run when it is clicked, with
 * equality and hashing over both fields.
 */
package app.consent.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class LinkData {
    public final String linkText;
    public final Function0 onLinkClick;

    public LinkData(String linkText, Function0 onLinkClick) {
        // Both fields are checked non-null at construction, so hashCode below cannot fail on a
        // null field.
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        this.linkText = linkText;
        this.onLinkClick = onLinkClick;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkData)) {
            return false;
        }
        LinkData linkData = (LinkData) obj;
        // Text is compared first; the callbacks then count as equal only as their own equals
        // defines.
        if (!Intrinsics.areEqual(this.linkText, linkData.linkText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onLinkClick, linkData.onLinkClick)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.onLinkClick.hashCode() + (this.linkText.hashCode() * 31);
    }

    public final String toString() {
        return "LinkData(linkText=" + this.linkText + ", onLinkClick=" + this.onLinkClick + ")";
    }
}
