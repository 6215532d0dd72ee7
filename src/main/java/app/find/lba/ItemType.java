package app.find.lba;

/**
 * Kind of a row in the safe place list: a saved place (LOCATION) or the "add" row; the adapter uses
 * the ordinal as the view type.
 */
public enum ItemType {
    LOCATION,
    ADD
}
