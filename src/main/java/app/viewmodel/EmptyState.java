/*
 * Shared extras instance whose get returns null for any key, ignoring its map.
 */
package app.viewmodel;

public final class EmptyState extends CreationExtras {
    public static final EmptyState INSTANCE = new EmptyState();

    @Override // app.viewmodel.CreationExtras
    public final Object get(Key key) {
        return null;
    }
}
