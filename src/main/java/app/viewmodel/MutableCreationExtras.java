/*
 * Extras that copy another extras object's entries into their own map at construction and answer
 * get from that map.
 */
package app.viewmodel;

import app.reflect2.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(CreationExtras creationExtras) {
        super();
        Intrinsics.checkNotNullParameter(creationExtras, "initialExtras");
        this.extras.putAll(creationExtras.extras);
    }

    /**
     * The int is unused; the new object starts from EmptyState's entries.
     */
    public MutableCreationExtras(int i) {
        this(EmptyState.INSTANCE);
    }

    @Override // app.viewmodel.CreationExtras
    public final Object get(Key key) {
        return this.extras.get(key);
    }
}
