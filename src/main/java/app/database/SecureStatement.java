/*
 * Adapts a native compiled statement to SupportSQLiteStatement. Argument binding comes from the
 * ProgramWrapper superclass, which receives the same statement. Each execute or simple-query
 * method forwards directly to that statement and returns its result unchanged.
 */
package app.database;

import com.samsung.android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import f1.ProgramWrapper;

public final class SecureStatement extends ProgramWrapper implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SecureStatement(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        // Holds the same object passed to super, kept with its statement type so the execute calls
        // can be made on it.
        this.statement = sQLiteStatement;
    }

    @Override // e1.StatementInterface
    public void execute() {
        this.statement.execute();
    }

    @Override // e1.StatementInterface
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override // e1.StatementInterface
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
