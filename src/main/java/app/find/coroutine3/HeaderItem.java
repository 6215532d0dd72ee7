/*
 * A list section header keyed and compared only by its title, which also serves as its id; its
 * type is always HEADER.
 */
package app.find.coroutine3;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends ListItem {
    public final String id;

    public final ListOwnerTypeMapping type = ListOwnerTypeMapping.HEADER;

    public final String title;

    public HeaderItem(String str) {
        this.title = str;
        this.id = str;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final ListOwnerTypeMapping getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two headers with the same title are equal even as separate objects, e.g. two
        // HeaderItem("A") instances.
        return !(obj instanceof HeaderItem) ? false : (!Intrinsics.areEqual(this.title, ((HeaderItem) obj).title) ? false : true);
    }

    @Override
    public final int hashCode() {
        // A null title makes this throw NullPointerException.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "HeaderItem(title=" + this.title + ")";
    }
}
