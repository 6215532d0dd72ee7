package app.deviceshare;

/**
 * Row kinds of the device-sharing list; each ListItem subclass passes its own.
 */
public enum ViewType {
    ADD,
    LOCATION,
    PEOPLE
}
