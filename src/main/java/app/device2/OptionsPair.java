/*
 * Immutable pair of TimeOfDay values whose toString joins both with a hyphen.
 */
package app.device2;

public final class OptionsPair {
    public final TimeOfDay first;
    public final TimeOfDay second;

    public OptionsPair(TimeOfDay first, TimeOfDay second) {
        this.first = first;
        this.second = second;
    }

    public final String toString() {
        return this.first.toString() + "-" + this.second.toString();
    }
}
