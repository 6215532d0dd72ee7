package app.storage;

import m0.e_2;

public abstract class DatabaseKeys {
    /**
     * Preference key under the name "DB_KEY" for the stored database key.
     */
    public static final e_2 dbKey = new e_2("DB_KEY");
}
