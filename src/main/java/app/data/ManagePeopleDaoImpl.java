/*
 * Gives data access to the managed_people_data table. It offers array inserts through one adapter,
 * an unconditional delete, a save step handed to ManagedPeopleTransactions, and a Flow over every
 * row. Writes run through DBUtil.performBlocking on a writable connection in a transaction, either
 * as lambdas calling the public static bridges or as ManagedPeopleSaveTask objects. The bridges
 * fix the SQL and forward to private helpers that prepare, step and close a statement.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.ManagePeopleEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ManagePeopleDaoImpl implements ManagedPeopleDaoBase {
    public static final TypeConverterProvider Companion = new TypeConverterProvider(null);
    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapter;

    /**
     * The insert adapter is created once here and reused by every insert through
     * insertManageLambda.
     */
    public ManagePeopleDaoImpl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertAdapter = new ManagedPeopleInsertAdapter();
    }

    public static Unit saveManageData(ManagePeopleDaoImpl this_, ManagePeopleEntity[] managePeopleData, SQLiteConnection dbConnection) {
        return saveManageDataLambda(this_, managePeopleData, dbConnection);
    }

    public static Unit deleteAllManage(SQLiteConnection dbConnection) {
        String str = "DELETE FROM managed_people_data";
        return deleteAllManageLambda(str, dbConnection);
    }

    public static Unit insertManage(ManagePeopleDaoImpl this_, ManagePeopleEntity[] manageData, SQLiteConnection dbConnection) {
        return insertManageLambda(this_, manageData, dbConnection);
    }

    public static List queryManagePeople(SQLiteConnection dbConnection) {
        String str = "SELECT * FROM managed_people_data";
        return queryManagePeopleLambda(str, dbConnection);
    }

    /**
     * This DELETE has no WHERE clause, so one step removes every row. Nothing is bound and nothing
     * is returned.
     */
    private static final Unit deleteAllManageLambda(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final List<ManagePeopleEntity> queryManagePeopleLambda(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                // userId and order are the only mapped columns. Both are resolved by name once, so
                // a result without either column throws before any row is read.
                int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order");
                List<ManagePeopleEntity> _result = new ArrayList<>();
                while (statement.step()) {
                    ManagePeopleEntity _item;
                    String _tmpUserId = statement.getText(_columnIndexOfUserId);
                    // order is stored as an integer and narrowed from long to int.
                    int _tmpOrder = (int) statement.getLong(_columnIndexOfOrder);
                    _item = new ManagePeopleEntity(_tmpUserId, _tmpOrder);
                    _result.add(_item);
                }
                // An empty table returns an empty, non-null list.
                return _result;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final Unit insertManageLambda(ManagePeopleDaoImpl this_, ManagePeopleEntity[] manageData, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        EntityInsertAdapter insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, manageData);
        return Unit.INSTANCE;
    }

    /**
     * The connection is checked but never used. The helper works through DAO methods on the
     * instance rather than through this connection.
     */
    private static final Unit saveManageDataLambda(ManagePeopleDaoImpl this_, ManagePeopleEntity[] managePeopleData, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        // Arrays.copyOf passes a new array of the same length holding the same entity references,
        // so the helper cannot change the caller's array slots.
        ManagedPeopleTransactions.saveManage(this_, Arrays.copyOf(managePeopleData, managePeopleData.length));
        return Unit.INSTANCE;
    }

    public void delete() {
        // The full-table delete runs on a writable connection inside a transaction.
        DBUtil.performBlocking(this.database, false, true, _c -> ManagePeopleDaoImpl.deleteAllManage(_c));
    }

    public Flow getManagePeopleData() {
        Function1<SQLiteConnection, Object> actionFunction = _c -> ManagePeopleDaoImpl.queryManagePeople(_c);
        // The flow runs without a transaction and emits a fresh list each time managed_people_data
        // changes.
        return FlowUtil.createFlow(this.database, false, new String[]{"managed_people_data"}, actionFunction);
    }

    public void insert(ManagePeopleEntity... manageData) {
        Intrinsics.checkNotNullParameter(manageData, "manageData");
        // insert and saveManage build the same task type from the same kind of array. They differ
        // only in the code: 1 here and 0 in saveManage.
        ManagedPeopleSaveTask managedPeopleSaveTask = new ManagedPeopleSaveTask(this, manageData, 1);
        DBUtil.performBlocking(this.database, false, true, managedPeopleSaveTask);
    }

    public void saveManage(ManagePeopleEntity... managePeopleData) {
        Intrinsics.checkNotNullParameter(managePeopleData, "managePeopleData");
        ManagedPeopleSaveTask managedPeopleSaveTask = new ManagedPeopleSaveTask(this, managePeopleData, 0);
        DBUtil.performBlocking(this.database, false, true, managedPeopleSaveTask);
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
