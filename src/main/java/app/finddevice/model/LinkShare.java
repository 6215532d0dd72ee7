/*
 * Immutable record of a shared link: its url, its start, end and period in seconds, and the
 * maximum and already-viewed user counts. Equality and hashing cover all six fields.
 */
package app.finddevice.model;

import kotlin.jvm.internal.Intrinsics;

public final class LinkShare {
    public final String url;

    public final long startSeconds;

    public final long endSeconds;

    public final long periodSeconds;

    public final int maxUsers;

    public final int viewedUsers;

    /**
     * Only url is checked for null, and the numeric fields are stored exactly as given.
     */
    public LinkShare(String url, long startSeconds, long endSeconds, long periodSeconds, int maxUsers, int viewedUsers) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.periodSeconds = periodSeconds;
        this.maxUsers = maxUsers;
        this.viewedUsers = viewedUsers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinkShare)) return false;
        LinkShare that = (LinkShare) other;

        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.startSeconds != that.startSeconds) return false;
        if (this.endSeconds != that.endSeconds) return false;
        if (this.periodSeconds != that.periodSeconds) return false;
        if (this.maxUsers != that.maxUsers) return false;
        return this.viewedUsers == that.viewedUsers;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the running total is multiplied by 31 before the next
        // field, so equal objects give equal hashes.
        int result = this.url.hashCode() * 31;
        result = ((result) + Long.hashCode(this.startSeconds)) * 31;
        result = ((result) + Long.hashCode(this.endSeconds)) * 31;
        result = ((result) + Long.hashCode(this.periodSeconds)) * 31;
        result = ((result) + Integer.hashCode(this.maxUsers)) * 31;
        return result + Integer.hashCode(this.viewedUsers);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, labelled by name.
        StringBuilder sb = new StringBuilder("LinkShare(url=");
        sb.append(this.url);
        sb.append(", startSeconds=");
        sb.append(this.startSeconds);
        sb.append(", endSeconds=").append(this.endSeconds).append(", periodSeconds=");
        sb.append(this.periodSeconds);
        sb.append(", maxUsers=");
        sb.append(this.maxUsers);
        sb.append(", viewedUsers=");
        sb.append(this.viewedUsers);
        sb.append(")");
        return sb.toString();
    }
}
