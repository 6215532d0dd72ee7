/*
 * Singleton holding the four oldest migrations, 8 to 9 through 11 to 12, all of which use the
 * SupportSQLiteDatabase overload. Each one is created once when the class loads and handed out by
 * its own getter.
 */
package app.data.local;

public final class DatabaseMigrations {
    /**
     * The getters are reached through this instance, since the constructor is private.
     */
    public static final DatabaseMigrations INSTANCE = new DatabaseMigrations();
    /**
     * These static fields are shared by all callers, so each getter returns the same Migration
     * object every time it is called.
     */
    private static final androidx.room.migration.Migration MIGRATION_8_9 = new CreateNoticeTable();
    private static final androidx.room.migration.Migration MIGRATION_9_10 = new RecreateHistoryTable();
    private static final androidx.room.migration.Migration MIGRATION_10_11 = new RecreateNoticeTable();
    private static final androidx.room.migration.Migration MIGRATION_11_12 = new RecreateNoticeWithContent();

    private DatabaseMigrations() {
    }

    public final androidx.room.migration.Migration getMIGRATION_10_11() {
        return MIGRATION_10_11;
    }

    public final androidx.room.migration.Migration getMIGRATION_11_12() {
        return MIGRATION_11_12;
    }

    public final androidx.room.migration.Migration getMIGRATION_8_9() {
        return MIGRATION_8_9;
    }

    public final androidx.room.migration.Migration getMIGRATION_9_10() {
        return MIGRATION_9_10;
    }
}
