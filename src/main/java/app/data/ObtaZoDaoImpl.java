/*
 * Room data access for the family_share table. Each write method hands an entity or array to a
 * small function object, SingleActionFunction or ArrayActionFunction. DBUtil.performBlocking runs
 * that object on a database connection, and it calls back into one of the static access$ entry
 * points here. Those entry points reach the insert adapter, the update adapter,
 * ModifySafePlaceContinuation.replaceAll, or a hand-written SQL statement. getAll returns a Flow
 * that re-reads the whole table whenever Room reports family_share changed. Rows are mapped to
 * ObtaZo2 with booleans stored as integers.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.ObtaZo2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ObtaZoDaoImpl implements EmptyMarker {

    /**
     * Database every call in this class runs against; it is set once in the constructor.
     */
    private final RoomDatabase __db;
    /**
     * Builds the INSERT for one ObtaZo2 or an array of them; both insert paths share it.
     */
    private final EntityInsertAdapter __insertAdapterOfObtaZoEntity;
    /**
     * Builds the UPDATE used by update; rows are matched by the adapter's own key logic.
     */
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfObtaZoEntity;

    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

    /**
     * Fails fast on a null database, because every method below depends on it.
     */
    public ObtaZoDaoImpl(RoomDatabase db) {
        Intrinsics.checkNotNullParameter(db, "__db");
        this.__db = db;
        this.__insertAdapterOfObtaZoEntity = new ObtaZoInsertAdapter();
        this.__updateAdapterOfObtaZoEntity = new ObtaZoUpdateAdapter();
    }

    public void insert(ObtaZo2 entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The two flags request a writable connection run inside a transaction. Selector 1 here
        // marks the insert; update passes 0 with the same function class.
        DBUtil.performBlocking(__db, false, true,
            new SingleActionFunction(this, entity, 1));
    }

    // Entry point used by the lambda class that runs the insert.
    public static Unit access$insert$lambda$1(ObtaZoDaoImpl _this, ObtaZo2 entity, SQLiteConnection _connection) {
        return insert$lambda$1(_this, entity, _connection);
    }

    private static Unit insert$lambda$1(ObtaZoDaoImpl _this, ObtaZo2 entity, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        _this.__insertAdapterOfObtaZoEntity.insert(_connection, entity);
        return Unit.INSTANCE;
    }

    public void insertAll(ObtaZo2... entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        // Selector 1 picks the bulk insert, and replaceAll passes 0 to the same class. All rows go
        // in under one transaction, so a failure on any row rolls back the whole batch.
        DBUtil.performBlocking(__db, false, true,
            new ArrayActionFunction(this, entities, 1));
    }

    // Entry point used by the lambda class that runs the bulk insert.
    public static Unit access$insertAll$lambda$0(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, SQLiteConnection _connection) {
        return insertAll$lambda$0(_this, familyShares, _connection);
    }

    private static Unit insertAll$lambda$0(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        _this.__insertAdapterOfObtaZoEntity.insert(_connection, familyShares);
        return Unit.INSTANCE;
    }

    public void replaceAll(ObtaZo2... entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        DBUtil.performBlocking(__db, false, true,
            new ArrayActionFunction(this, entities, 0));
    }

    // Entry point used by the lambda class that runs the replacement.
    public static Unit access$replaceAll$lambda$3(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, SQLiteConnection _connection) {
        return replaceAll$lambda$3(_this, familyShares, _connection);
    }

    private static Unit replaceAll$lambda$3(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "<unused var>");
        // The connection goes unused here; the work is delegated with a fresh copy of the array.
        // That delegate runs inside the transaction performBlocking already opened, so later
        // changes to the caller's array cannot reach it.
        ModifySafePlaceContinuation.replaceAll(_this, Arrays.copyOf(familyShares, familyShares.length));
        return Unit.INSTANCE;
    }

    public void update(ObtaZo2 entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        DBUtil.performBlocking(__db, false, true,
            new SingleActionFunction(this, entity, 0));
    }

    // Entry point used by the lambda class that runs the update.
    public static Unit access$update$lambda$2(ObtaZoDaoImpl _this, ObtaZo2 entity, SQLiteConnection _connection) {
        return update$lambda$2(_this, entity, _connection);
    }

    private static Unit update$lambda$2(ObtaZoDaoImpl _this, ObtaZo2 entity, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        _this.__updateAdapterOfObtaZoEntity.handle(_connection, entity);
        return Unit.INSTANCE;
    }

    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true,
            _c -> ObtaZoDaoImpl.access$deleteAll$lambda$5(_c));
    }

    // Entry point used by the lambda class that clears the table.
    public static Unit access$deleteAll$lambda$5(SQLiteConnection _connection) {
        // Clears every row in one statement and leaves the table schema in place.
        return deleteAll$lambda$5("DELETE FROM family_share", _connection);
    }

    private static Unit deleteAll$lambda$5(String _sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A DELETE produces no rows, so a single step runs it completely.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                // Closing in finally releases the statement even when step throws.
                _stmt.close();
            }
        } catch (Throwable $context_receiver_0$) {
            // Any failure, checked or not, reaches the caller unchanged.
            throw rethrow($context_receiver_0$);
        }
    }

    public Flow getAll() {
        // The table-name array is what Room watches. Any write to family_share, including the
        // methods above, makes the flow run the query again and emit a new list.
        return FlowUtil.createFlow(__db, false, new String[]{"family_share"},
            _c -> ObtaZoDaoImpl.access$getAll$lambda$4(_c));
    }

    // Entry point used by the lambda class that reads the table.
    public static List access$getAll$lambda$4(SQLiteConnection _connection) {
        return getAll$lambda$4("SELECT * FROM family_share", _connection);
    }

    private static List getAll$lambda$4(String _sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Indexes are resolved by column name once, before the loop. A schema without one
                // of these columns throws here instead of reading a wrong column.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfFamilyGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "familyGroupId");
                int _columnIndexOfGuardianId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guardianId");
                int _columnIndexOfGuardianSetting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "guardianSetting");
                int _columnIndexOfChildId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childId");
                int _columnIndexOfChildSetting = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "childSetting");
                int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestTime");
                ArrayList _result = new ArrayList();
                while (_stmt.step()) {
                    // Settings are stored as integers, and any non-zero value becomes true: 0
                    // reads as false, and 1 or 2 read as true. The id is narrowed from long to
                    // int.
                    ObtaZo2 _item = new ObtaZo2(
                        (int) _stmt.getLong(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfFamilyGroupId),
                        _stmt.getText(_columnIndexOfGuardianId),
                        (int) _stmt.getLong(_columnIndexOfGuardianSetting) != 0,
                        _stmt.getText(_columnIndexOfChildId),
                        (int) _stmt.getLong(_columnIndexOfChildSetting) != 0,
                        _stmt.getLong(_columnIndexOfRequestTime));
                    _result.add(_item);
                }
                // An empty table yields an empty list, never null.
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable $context_receiver_0$) {
            throw rethrow($context_receiver_0$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast never checks anything, so checked exceptions are thrown
        // without being declared. The method never returns; its RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
