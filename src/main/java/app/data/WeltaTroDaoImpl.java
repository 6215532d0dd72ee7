/*
 * Room data access for the remote_consent table, which holds WeltaTroEntity rows looked up by
 * content id and target user. Public methods check their arguments, then either run a write
 * through DBUtil.performBlocking in a writable transaction or return a Flow from
 * FlowUtil.createFlow that re-runs its read whenever remote_consent changes. The SQL lives in
 * static helpers that take a connection, prepare a statement, bind, step, and close it in a
 * finally block. Inserts and updates go through two adapters created once in the constructor.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import app.entity.WeltaTroEntity;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class WeltaTroDaoImpl implements WeltaTroDao {
    /**
     * Reports no required type converters; the null marker only selects the public constructor.
     */
    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);
    /**
     * Database that every blocking call and Flow in this DAO runs against.
     */
    private final RoomDatabase __db;
    /**
     * Created once per DAO and reused by every insertWeltaTro and updateWeltaTro call.
     */
    private final EntityInsertAdapter __insertAdapterOfWeltaTroEntity;
    private final EntityDeleteOrUpdateAdapter __updateAdapterOfWeltaTroEntity;

    public WeltaTroDaoImpl(RoomDatabase __db) {
        // Fails fast on a null database before any adapter is built.
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfWeltaTroEntity = new WeltaTroInsertAdapter();
        this.__updateAdapterOfWeltaTroEntity = new WeltaTroUpdateAdapter();
    }

    /**
     * Reads every consent for a content id into a new list, which may be empty. Column positions
     * are looked up by name once before stepping, and each row is read by those indexes. state
     * comes back as a long and is narrowed to int.
     */
    public static List queryConsentsByContentId(String contentId, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            // The statement is prepared before the inner try, so a failed prepare has nothing to
            // close and goes straight to the outer catch.
            SQLiteStatement prepare = connection.prepare("SELECT * FROM remote_consent WHERE content_id = ?");
            ArrayList arrayList;
            try {
                prepare.bindText(1, contentId);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(prepare, "content_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(prepare, "state");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(prepare, "target_user_id");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(prepare, "waiting_device_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(prepare, "requested_time");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(prepare, "expire_time");
                arrayList = new ArrayList();
                while (prepare.step()) {
                    String text = prepare.getText(columnIndex);
                    int i = (int) prepare.getLong(columnIndex2);
                    String text2 = prepare.getText(columnIndex3);
                    String text3 = prepare.getText(columnIndex4);
                    long requestedTime = prepare.getLong(columnIndex5);
                    long expireTime = prepare.getLong(columnIndex6);
                    arrayList.add(new WeltaTroEntity(text, i, text2, text3, requestedTime, expireTime));
                }
            } finally {
                prepare.close();
            }
            return arrayList;
        } catch (Throwable th) {
            // Any failure is rethrown as is, without wrapping.
            throw sneakyThrow(th);
        }
    }

    /**
     * Deletes the consent rows that match both ids. No row count is returned, so deleting nothing
     * goes unreported.
     */
    public static Unit deleteConsentByTarget(String contentId, String targetUserId, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement prepare = connection.prepare("DELETE FROM remote_consent WHERE content_id = ? AND target_user_id = ?");
            try {
                prepare.bindText(1, contentId);
                prepare.bindText(2, targetUserId);
                // For a DELETE, step produces no row; it is called only to execute the statement.
                prepare.step();
            } finally {
                prepare.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Inserts one entity on the given connection through the shared insert adapter. Unlike the
     * query helpers it has no catch, so failures propagate directly.
     */
    public static Unit insertWeltaTroOn(WeltaTroDaoImpl weltaTroDaoImpl, WeltaTroEntity weltaTroEntity, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        weltaTroDaoImpl.__insertAdapterOfWeltaTroEntity.insert(connection, weltaTroEntity);
        return Unit.INSTANCE;
    }

    /**
     * Returns the first consent for a content id, or null when none matches. LIMIT 1 stops SQLite
     * after one row, and step is called only once.
     */
    public static WeltaTroEntity queryConsentByContentId(String contentId, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement prepare = connection.prepare("SELECT * FROM remote_consent WHERE content_id = ? LIMIT 1");
            WeltaTroEntity weltaTroEntity = null;
            try {
                prepare.bindText(1, contentId);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(prepare, "content_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(prepare, "state");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(prepare, "target_user_id");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(prepare, "waiting_device_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(prepare, "requested_time");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(prepare, "expire_time");
                if (prepare.step()) {
                    weltaTroEntity = new WeltaTroEntity(prepare.getText(columnIndex), (int) prepare.getLong(columnIndex2), prepare.getText(columnIndex3), prepare.getText(columnIndex4), prepare.getLong(columnIndex5), prepare.getLong(columnIndex6));
                }
            } finally {
                prepare.close();
            }
            return weltaTroEntity;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Uses the same row mapping as the content id list query, but with no filter and nothing
     * bound, so it returns the whole table.
     */
    public static List queryAllConsents(SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement prepare = connection.prepare("SELECT * FROM remote_consent");
            ArrayList arrayList;
            try {
                int columnIndex = SQLiteStatementUtil.getColumnIndex(prepare, "content_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(prepare, "state");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(prepare, "target_user_id");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(prepare, "waiting_device_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(prepare, "requested_time");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(prepare, "expire_time");
                arrayList = new ArrayList();
                while (prepare.step()) {
                    String text = prepare.getText(columnIndex);
                    int i = (int) prepare.getLong(columnIndex2);
                    String text2 = prepare.getText(columnIndex3);
                    String text3 = prepare.getText(columnIndex4);
                    long requestedTime = prepare.getLong(columnIndex5);
                    long expireTime = prepare.getLong(columnIndex6);
                    arrayList.add(new WeltaTroEntity(text, i, text2, text3, requestedTime, expireTime));
                }
            } finally {
                prepare.close();
            }
            return arrayList;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Updates the stored row for this entity through the shared update adapter and discards the
     * changed-row count that handle returns.
     */
    public static Unit updateConsentOn(WeltaTroDaoImpl weltaTroDaoImpl, WeltaTroEntity weltaTroEntity, SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "_connection");
        weltaTroDaoImpl.__updateAdapterOfWeltaTroEntity.handle(connection, weltaTroEntity);
        return Unit.INSTANCE;
    }

    /**
     * Returns the consent for this content and target pair, or null. The query has no LIMIT, so
     * several rows could match, but only the first one stepped is read.
     */
    public static WeltaTroEntity queryConsentByContentAndTarget(String contentId, String targetUserId, SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "_connection");
            SQLiteStatement prepare = connection.prepare("SELECT * FROM remote_consent WHERE content_id = ? AND target_user_id = ?");
            WeltaTroEntity weltaTroEntity = null;
            try {
                prepare.bindText(1, contentId);
                prepare.bindText(2, targetUserId);
                int columnIndex = SQLiteStatementUtil.getColumnIndex(prepare, "content_id");
                int columnIndex2 = SQLiteStatementUtil.getColumnIndex(prepare, "state");
                int columnIndex3 = SQLiteStatementUtil.getColumnIndex(prepare, "target_user_id");
                int columnIndex4 = SQLiteStatementUtil.getColumnIndex(prepare, "waiting_device_id");
                int columnIndex5 = SQLiteStatementUtil.getColumnIndex(prepare, "requested_time");
                int columnIndex6 = SQLiteStatementUtil.getColumnIndex(prepare, "expire_time");
                if (prepare.step()) {
                    weltaTroEntity = new WeltaTroEntity(prepare.getText(columnIndex), (int) prepare.getLong(columnIndex2), prepare.getText(columnIndex3), prepare.getText(columnIndex4), prepare.getLong(columnIndex5), prepare.getLong(columnIndex6));
                }
            } finally {
                prepare.close();
            }
            return weltaTroEntity;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Blocks the calling thread while a writable transaction runs a connection action of kind 1
     * that carries both ids.
     */
    public void deleteWeltaTro(String contentId, String targetUserId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
        DBUtil.performBlocking(this.__db, false, true, new ConsentShareConnectionAction(contentId, targetUserId, 1));
    }

    /**
     * Returns a Flow over remote_consent built with a single-argument dispatcher of kind 23. The
     * read re-runs and emits each time that table is invalidated.
     */
    public Flow getWeltaTro(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return FlowUtil.createFlow(this.__db, false, new String[]{"remote_consent"}, new SingleArgQueryDispatcher(contentId, 23));
    }

    /**
     * Observes the content and target pair through the same action class as deleteWeltaTro, but
     * with kind 0 instead of 1.
     */
    public Flow getWeltaTro(String contentId, String targetUserId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
        return FlowUtil.createFlow(this.__db, false, new String[]{"remote_consent"}, new ConsentShareConnectionAction(contentId, targetUserId, 0));
    }

    /**
     * Works like getWeltaTro(contentId) but uses kind 24 of the same dispatcher, so these kind
     * numbers must stay in step with that class.
     */
    public Flow getRemoteConsents(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return FlowUtil.createFlow(this.__db, false, new String[]{"remote_consent"}, new SingleArgQueryDispatcher(contentId, 24));
    }

    /**
     * Calls queryAllConsents on each run, so every change to remote_consent emits a fresh full
     * list.
     */
    public Flow getRemoteConsents() {
        return FlowUtil.createFlow(this.__db, false, new String[]{"remote_consent"}, _c -> WeltaTroDaoImpl.queryAllConsents(_c));
    }

    /**
     * Inserts in a blocking, writable transaction. The lambda passes this DAO so the static helper
     * can reach its insert adapter.
     */
    public void insertWeltaTro(WeltaTroEntity weltaTro) {
        Intrinsics.checkNotNullParameter(weltaTro, "weltaTro");
        DBUtil.performBlocking(this.__db, false, true, _c -> WeltaTroDaoImpl.insertWeltaTroOn(this, weltaTro, _c));
    }

    /**
     * Updates in a blocking, writable transaction. The lambda passes this DAO so the static helper
     * can use its update adapter.
     */
    public void updateWeltaTro(WeltaTroEntity weltaTro) {
        Intrinsics.checkNotNullParameter(weltaTro, "weltaTro");
        DBUtil.performBlocking(this.__db, false, true, _c -> WeltaTroDaoImpl.updateConsentOn(this, weltaTro, _c));
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape. No RuntimeException is ever
        // returned; the return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
