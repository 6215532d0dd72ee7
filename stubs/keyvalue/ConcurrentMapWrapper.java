// Stand-in for the maker's push/marketing SDK (SMP, not served): the base of its preference
// classes. Values live in one private SharedPreferences file; the subclass supplies the reads and
// writes of the SDK's shared store (readBoolean, readInt, writeBoolean). Called members only.
package keyvalue;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class ConcurrentMapWrapper {
    public final SharedPreferences preferences;

    public ConcurrentMapWrapper(Context context) {
        this.preferences = context.getSharedPreferences("smp_preferences", Context.MODE_PRIVATE);
    }

    public abstract boolean readBoolean(Context context, String key);

    public abstract int readInt(Context context, String key, int defaultValue);

    public abstract void writeBoolean(Context context, String key, boolean value);

    public final boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final int getInt(int defaultValue, String key) {
        return preferences.getInt(key, defaultValue);
    }

    public final void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public final long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
