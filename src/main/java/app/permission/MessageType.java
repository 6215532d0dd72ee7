package app.permission;

/** How the message resource of an error event is read: as a plurals resource or as a string resource. */
public enum MessageType {
    Plurals,
    String
}
