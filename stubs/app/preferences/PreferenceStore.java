// Stand-in for the maker's push/marketing SDK (SMP, not served): its process-wide store, one
// private SharedPreferences file the SDK's preference classes share. Called members only.
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    private static PreferenceStore instance;

    public final SharedPreferences sharedPreferences;

    private PreferenceStore(Context context) {
        this.sharedPreferences = context.getSharedPreferences("smp_common_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
