/*
 * Pairs an arbitrary value with an int kind; both are fixed at construction.
 */
package app.find.nearby;

public final class IndexedValue {
    public final int kind;
    public final Object value;

    public IndexedValue(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
