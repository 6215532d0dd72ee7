package info;

/** State of one pin slot that the design-system pin bindings draw: marked, expanded and active. */
public class PinInfo {
    public final boolean marked;
    public final boolean expanded;
    public final boolean active;

    public PinInfo(boolean marked, boolean expanded, boolean active) {
        this.marked = marked;
        this.expanded = expanded;
        this.active = active;
    }
}
