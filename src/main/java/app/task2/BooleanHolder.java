/*
 * Immutable holder for one boolean flag fixed at construction.
 */
package app.task2;

public final class BooleanHolder {
    public final boolean enabled;

    public BooleanHolder(final boolean enabled) {
        this.enabled = enabled;
    }
}
