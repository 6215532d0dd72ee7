/*
 * Pairs an arbitrary value with an int kind code, both set once at construction.
 */
package app.find.nearby;

public final class TaggedValue {
    public final int kind;
    public final Object value;

    public TaggedValue(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
