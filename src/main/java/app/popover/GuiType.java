package app.popover;

/** The kind of screen a pop-over is laid out for. */
public enum GuiType {
    Phone
}
