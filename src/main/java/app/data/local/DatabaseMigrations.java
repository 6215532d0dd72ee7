package app.data.local;

/**
 * Holds the four earliest steps as shared singletons, built once when the class loads.
 */
public final class DatabaseMigrations {
    public static final DatabaseMigrations INSTANCE = new DatabaseMigrations();
    /**
     * Each instance is stateless, so sharing one across every database open is harmless.
     */
    private static final Z0.b_2 MIGRATION_8_9 = new CreateNoticeTable();
    private static final Z0.b_2 MIGRATION_9_10 = new RecreateHistoryTable();
    private static final Z0.b_2 MIGRATION_10_11 = new RecreateNoticeTable();
    private static final Z0.b_2 MIGRATION_11_12 = new RecreateNoticeWithContent();

    private DatabaseMigrations() {
    }

    public final Z0.b_2 getMIGRATION_10_11() {
        return MIGRATION_10_11;
    }

    public final Z0.b_2 getMIGRATION_11_12() {
        return MIGRATION_11_12;
    }

    public final Z0.b_2 getMIGRATION_8_9() {
        return MIGRATION_8_9;
    }

    public final Z0.b_2 getMIGRATION_9_10() {
        return MIGRATION_9_10;
    }
}
