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
}
