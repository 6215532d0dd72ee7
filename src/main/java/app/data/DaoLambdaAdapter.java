/*
 * Data-access code for the `item_history` table. Each public method checks its arguments, then
 * hands a lambda to `DBUtil.performBlocking`. That lambda calls a public static `...Statement`
 * helper, which pairs a fixed SQL string with a private `execute...` method. The execute method
 * prepares the statement, binds the parameters, steps through the rows and closes the statement.
 * Reads run read-only without a transaction, and writes run writable inside a transaction. Every
 * executor rethrows failures unchanged through `sneakyThrow`.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import app.entity.ManageItemEntity;

public final class DaoLambdaAdapter implements Function1 {

    public DaoLambdaAdapter(ManageItemDao owner, ManageItemEntity[] items, int id) {
        this.id = id;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object invoke(Object connection) {
        // Id 0 routes to `runSaveFavorite`; every other id, including negatives, falls through to
        // `runInsert`.
        switch (this.id) {
            case 0:
                return ManageItemDao.runSaveFavorite(this.owner, this.items, (SQLiteConnection)connection);
            default:
                return ManageItemDao.runInsert(this.owner, this.items, (SQLiteConnection)connection);
        }
    }

    public final int id;
    public final ManageItemDao owner;
    public final ManageItemEntity[] items;
}
