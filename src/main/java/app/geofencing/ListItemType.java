package app.geofencing;

/**
 * Kind of an entry in the geofence (arrive/leave notification) list: a saved place, the "add"
 * row, or the empty-list row.
 */
public enum ListItemType {
    ITEM,
    ADD,
    NO_ITEM
}
