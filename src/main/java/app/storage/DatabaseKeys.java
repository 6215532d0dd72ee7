/*
 * Declares the one DataStore preferences key under which a string is stored.
 */
package app.storage;

import androidx.datastore.preferences.core.Preferences;

public abstract class DatabaseKeys {
    public static final Preferences.Key<String> dbKey = new Preferences.Key<>("DB_KEY");
}
