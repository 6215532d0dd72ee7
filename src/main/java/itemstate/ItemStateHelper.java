package itemstate;

import android.content.Context;

/**
 * Item state helper that AppComponent.itemStateHelper() builds around the application context for
 * the item list and the item LBA switch.
 */
public final class ItemStateHelper {
    public final Context context;

    public ItemStateHelper(Context context) {
        this.context = context;
    }

    /**
     * This phone's hash id, the id a tag's left behind alert is linked to: the FMM app's provider
     * gives it as the hashId of its own ("this") row; "" when the provider or the column is absent.
     */
    public String getCurrentId() {
        try (android.database.Cursor cursor = context.getContentResolver().query(
                android.net.Uri.parse("content://com.samsung.android.fmm/fmmsupport"), null, "hashId=?", new String[]{"this"}, null)) {
            if (cursor == null) {
                return "";
            }
            int column = cursor.getColumnIndex("hashId");
            String hashId = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
            return hashId == null ? "" : hashId;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
