/*
 * Tables of key names indexed by layout type: the row at a given index lists that layout's keys,
 * and an empty row means the layout has none in that group.
 */
package app.notification;

// Keys grouped per layout type
public abstract class NotificationLayoutKeys {
    /**
     * Only row 0 has keys here; rows 1 and 2 are empty.
     */
    public static final String[][] titleTextKeys = {
            {"contentTitle", "contentText", "subContentText"},
            new String[0],
            new String[0],
    };
    /**
     * There are five rows here but three in some other tables, so an index that is valid for one
     * table may be out of range for another.
     */
    public static final String[][] textKeys = {
            new String[0],
            {"contentTitle", "contentText"},
            {"contentTitle", "contentText"},
            {"contentTitle", "contentText"},
            new String[0],
    };
    public static final String[][] iconKeys = {
            {"smallIcon", "largeIcon"},
            {"banner"},
            {"flip_f"},
    };
    /**
     * Rows 1 and 2 are identical, and row 3 drops bigPicture.
     */
    public static final String[][] pictureKeys = {
            new String[0],
            {"smallIcon", "largeIcon", "bigPicture"},
            {"smallIcon", "largeIcon", "bigPicture"},
            {"smallIcon", "largeIcon"},
            {"flip_e"},
    };
    public static final String[][] bodyKeys = {
            {"body"},
            new String[0],
            {"body"},
            {"web"},
    };
    public static final String[][] popupKeys = {
            new String[0],
            {"popupmain"},
            {"popupmain"},
            new String[0],
    };
}
