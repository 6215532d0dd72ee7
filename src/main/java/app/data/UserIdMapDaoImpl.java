/*
 * Data-access code for the `user_id_map` table, which pairs a `socialId` with a `guid`. Key values
 * are never written or matched in plain form. Each key is passed through the database's
 * `AesEcbCipher` converter before binding, and looked-up values are decrypted before being
 * returned. The converter is fetched lazily on first use and shared by this DAO and its insert
 * adapter. The two lookups return Room flows that re-run their query when `user_id_map` changes,
 * while inserts and deletes run blocking inside a transaction.
 */
package app.data;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import app.db.converter.AesEcbCipher;
import app.db.converter.PlainText;
import app.entity.UserIdMapEntity;

@SuppressWarnings({"unchecked", "this-escape"})
public final class UserIdMapDaoImpl implements ShareDataDaoApi {

    public static final UserIdMapConverters Companion = new UserIdMapConverters(null);

    public UserIdMapDaoImpl(RoomDatabase db) {
        super();

        Intrinsics.checkNotNullParameter(db, "__db");
        // The lambda captures the constructor parameter `db`, not the field, so it does not depend
        // on the field being assigned first. The converter lookup, and any failure from it, is
        // deferred until the first `converter()` call.
        converter = LazyKt.lazy(() -> lookupConverter(db));

        this.db = db;
        // The adapter receives `this` so it can reach the same lazily loaded converter when
        // binding.
        this.insertAdapterOfUserIdMapEntity = new UserIdMapInsertAdapter(this);
    }

    public Flow getUserId(final PlainText socialId) {
        Intrinsics.checkNotNullParameter(socialId, "socialId");

        // The flow is non-transactional and watches only `user_id_map`. `ConnectionAction` is
        // given this DAO, the key and selector 2, which decides what runs on each emission.
        return FlowUtil.createFlow(db, false, new String[]{"user_id_map"}, new ConnectionAction(this, socialId, 2));
    }

    public Flow getSocialId(final PlainText guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");

        return FlowUtil.createFlow(db, false, new String[]{"user_id_map"}, new ConnectionAction(this, guid, 1));
    }

    // Runs writable in a transaction; the insert adapter encrypts `socialId` and `guid` before
    // they reach the table.
    public void insert(final UserIdMapEntity userIdMap) {
        Intrinsics.checkNotNullParameter(userIdMap, "userIdMap");

        DBUtil.performBlocking(db, false, true, _c -> UserIdMapDaoImpl.insertStatement(this, userIdMap, _c));
    }

    public void deleteUserIdMap(final PlainText guid) {
        Intrinsics.checkNotNullParameter(guid, "guid");

        // Uses `ConnectionAction` with selector 0 as the block, rather than a lambda.
        DBUtil.performBlocking(db, false, true, new ConnectionAction(this, guid, 0));
    }

    public void deleteAllUserIdMap() {
        DBUtil.performBlocking(db, false, true, _c -> UserIdMapDaoImpl.deleteAllUserIdMapStatement(_c));
    }

    public static PlainText getSocialIdStatement(UserIdMapDaoImpl dao, PlainText guid, SQLiteConnection _connection) {
        return executeGetSocialId("SELECT socialId FROM user_id_map WHERE guid = ?", dao, guid, _connection);
    }

    public static PlainText getUserIdStatement(UserIdMapDaoImpl dao, PlainText socialId, SQLiteConnection _connection) {
        return executeGetUserId("SELECT guid FROM user_id_map WHERE socialId = ?", dao, socialId, _connection);
    }

    public static Unit insertStatement(UserIdMapDaoImpl dao, UserIdMapEntity userIdMap, SQLiteConnection _connection) {
        return executeInsert(dao, userIdMap, _connection);
    }

    public static Unit deleteUserIdMapStatement(UserIdMapDaoImpl dao, PlainText guid, SQLiteConnection _connection) {
        return executeDeleteUserIdMap("DELETE FROM user_id_map WHERE guid = ?", dao, guid, _connection);
    }

    public static Unit deleteAllUserIdMapStatement(SQLiteConnection _connection) {
        return executeDeleteAllUserIdMap("DELETE FROM user_id_map", _connection);
    }

    private final Lazy converter;

    // Fails with `IllegalStateException` when the database has no `AesEcbCipher` instance
    // registered.
    private static AesEcbCipher lookupConverter(RoomDatabase db) {
        Object typeConverter = db.getTypeConverter(Reflection.getOrCreateKotlinClass(AesEcbCipher.class));
        if (typeConverter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (AesEcbCipher) typeConverter;
    }

    public static AesEcbCipher createConverter(RoomDatabase db) {
        return lookupConverter(db);
    }

    // The first call triggers `lookupConverter`; later calls reuse the same instance.
    final AesEcbCipher converter() {
        return (AesEcbCipher)this.converter.getValue();
    }

    private final RoomDatabase db;

    private final EntityInsertAdapter insertAdapterOfUserIdMapEntity;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final Unit executeInsert(UserIdMapDaoImpl dao, UserIdMapEntity userIdMap, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.insertAdapterOfUserIdMapEntity.insert(_connection, userIdMap);
        return Unit.INSTANCE;
    }

    private static final PlainText executeGetUserId(String sql, UserIdMapDaoImpl dao, PlainText socialId, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            PlainText result;
            try {
                // The key is converted before binding because stored values were written through
                // the same `encrypt` call, so the match is made on the converted form.
                _stmt.bindText(1, dao.converter().encrypt(socialId));
                boolean hasRow = _stmt.step();
                result = null;
                if (hasRow) {
                    String value;
                    // A missing row and a NULL column both yield null; only a non-null value is
                    // decrypted.
                    if (_stmt.isNull(0)) {
                        value = null;
                    } else {
                        value = _stmt.getText(0);
                    }

                    if (value != null) {
                        result = dao.converter().decrypt(value);
                    }
                }
            } finally {
                _stmt.close();
            }

            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final PlainText executeGetSocialId(String sql, UserIdMapDaoImpl dao, PlainText guid, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            PlainText result;
            try {
                // Mirrors `executeGetUserId` with the columns swapped: it matches on `guid` and
                // returns the decrypted `socialId` from the first row only.
                _stmt.bindText(1, dao.converter().encrypt(guid));
                boolean hasRow = _stmt.step();
                result = null;
                if (hasRow) {
                    String value;
                    if (_stmt.isNull(0)) {
                        value = null;
                    } else {
                        value = _stmt.getText(0);
                    }

                    if (value != null) {
                        result = dao.converter().decrypt(value);
                    }
                }
            } finally {
                _stmt.close();
            }

            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final Unit executeDeleteUserIdMap(String sql, UserIdMapDaoImpl dao, PlainText guid, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                // The `guid` is converted the same way as in the lookups; a value that matches no
                // stored row deletes nothing.
                _stmt.bindText(1, dao.converter().encrypt(guid));
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final Unit executeDeleteAllUserIdMap(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement _stmt = _connection.prepare(sql);

            try {
                // No parameters are bound; this removes every mapping.
                _stmt.step();
            } finally {
                _stmt.close();
            }

            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
}
