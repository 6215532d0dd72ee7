package app.permission;

/** How an error event is shown to the user: as a dialog or as a toast. */
public enum DialogType {
    Dialog,
    Toast
}
