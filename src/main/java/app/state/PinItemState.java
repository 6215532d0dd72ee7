package app.state;

/** State of a one-pin view that the design-system pin bindings draw: selected, hidden and highlighted. */
public class PinItemState {
    public final boolean selected;
    public final boolean hidden;
    public final boolean highlighted;

    public PinItemState(boolean selected, boolean hidden, boolean highlighted) {
        this.selected = selected;
        this.hidden = hidden;
        this.highlighted = highlighted;
    }
}
