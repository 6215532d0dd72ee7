/*
 * Reads and writes share records in the share_data table, each keyed by a pair of from and to user
 * ids. Every interface method passes its work to DBUtil.performBlocking. Writes run on a writable
 * connection inside a transaction, and single lookups run read-only without one. getAllShareData
 * instead returns a Flow that re-queries whenever share_data changes. Statement helpers prepare,
 * bind and step, and close the statement in finally even when a step throws. Both insert paths go
 * through one ShareDataInsertAdapter.
 */
package app.data;

import androidx.room.coroutines.FlowUtil;
import app.entity.ShareDataEntity;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;

public final class ShareDataDao implements ShareDataEntityDao {
    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);
    private final RoomDatabase __db;
    /**
     * Built once in the constructor, it serves both the single insert and the list update.
     */
    private final EntityInsertAdapter __insertAdapterOfShareDataEntity;

    public ShareDataDao(RoomDatabase connectionManager) {
        Intrinsics.checkNotNullParameter(connectionManager, "__db");
        this.__db = connectionManager;
        this.__insertAdapterOfShareDataEntity = new ShareDataInsertAdapter();
    }


    public static Unit insertShareDataStatement(ShareDataDao shareDataDao, ShareDataEntity shareDataEntity, SQLiteConnection __connection) {
        return executeInsertShareData(shareDataDao, shareDataEntity, __connection);
    }

    public static List queryAllShareData(SQLiteConnection __connection) {
        return executeQueryAllShareData("SELECT * FROM share_data", __connection);
    }

    public static Unit updateShareDataListStatement(ShareDataDao shareDataDao, ShareDataEntity[] entities, SQLiteConnection __connection) {
        return executeUpdateShareDataList(shareDataDao, entities, __connection);
    }

    public static ShareDataEntity queryUserShareDataStatement(String fromUserId, String toUserId, SQLiteConnection __connection) {
        return executeQueryUserShareData("SELECT * FROM share_data WHERE fromUserId = ? AND toUserId = ?", fromUserId, toUserId, __connection);
    }

    /**
     * Binds fromUserId to the first placeholder and toUserId to the second, matching the WHERE
     * clause given by deleteShareDataStatement. A single step runs the delete.
     */
    private final static Unit executeDeleteShareData(String sql, String fromUserId, String toUserId, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, fromUserId);
            statement.bindText(2, toUserId);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private final static Unit executeDeleteAllShareData(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // With no parameters to bind, one step clears the whole table.
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public final static Unit deleteShareDataStatement(String fromUserId, String toUserId, SQLiteConnection _connection) {
        return executeDeleteShareData("DELETE FROM share_data WHERE fromUserId = ? AND toUserId = ?", fromUserId, toUserId, _connection);
    }

    public final static Unit deleteAllShareDataStatement(SQLiteConnection _connection) {
        return executeDeleteAllShareData("DELETE FROM share_data", _connection);
    }

    /**
     * Resolves every column index by name before stepping, so the column order of SELECT * does
     * not matter, and a missing column throws before any row is read. An empty table gives an
     * empty list. id, accepted, notificationId, suppressNoti and isSocialId are narrowed to int,
     * while createdTime and expireTime stay long.
     */
    private final static List executeQueryAllShareData(String sql, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int _cursorIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserId");
            int _cursorIndexOfFromUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserName");
            int _cursorIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toUserId");
            int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
            int _cursorIndexOfExpireTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expireTime");
            int _cursorIndexOfAccepted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accepted");
            int _cursorIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationId");
            int _cursorIndexOfSuppressNoti = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "suppressNoti");
            int _cursorIndexOfIsSocialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSocialId");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new ShareDataEntity((int) statement.getLong(_cursorIndexOfId), statement.getText(_cursorIndexOfFromUserId), statement.getText(_cursorIndexOfFromUserName), statement.getText(_cursorIndexOfToUserId), statement.getLong(_cursorIndexOfCreatedTime), statement.getLong(_cursorIndexOfExpireTime), (int) statement.getLong(_cursorIndexOfAccepted), (int) statement.getLong(_cursorIndexOfNotificationId), (int) statement.getLong(_cursorIndexOfSuppressNoti), (int) statement.getLong(_cursorIndexOfIsSocialId)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Uses only the first matching row and returns null when the pair has none. getUserShareData
     * hands that null straight to its caller.
     */
    private final static ShareDataEntity executeQueryUserShareData(String sql, String fromUserId, String toUserId, SQLiteConnection _connection) {
        ShareDataEntity shareDataEntity;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement statement = _connection.prepare(sql);
        try {
            // The ids fill the two placeholders in order: fromUserId first, toUserId second.
            statement.bindText(1, fromUserId);
            statement.bindText(2, toUserId);
            int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int _cursorIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserId");
            int _cursorIndexOfFromUserName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fromUserName");
            int _cursorIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "toUserId");
            int _cursorIndexOfCreatedTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
            int _cursorIndexOfExpireTime = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expireTime");
            int _cursorIndexOfAccepted = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accepted");
            int _cursorIndexOfNotificationId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "notificationId");
            int _cursorIndexOfSuppressNoti = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "suppressNoti");
            int _cursorIndexOfIsSocialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isSocialId");
            if (statement.step()) {
                shareDataEntity = new ShareDataEntity((int) statement.getLong(_cursorIndexOfId), statement.getText(_cursorIndexOfFromUserId), statement.getText(_cursorIndexOfFromUserName), statement.getText(_cursorIndexOfToUserId), statement.getLong(_cursorIndexOfCreatedTime), statement.getLong(_cursorIndexOfExpireTime), (int) statement.getLong(_cursorIndexOfAccepted), (int) statement.getLong(_cursorIndexOfNotificationId), (int) statement.getLong(_cursorIndexOfSuppressNoti), (int) statement.getLong(_cursorIndexOfIsSocialId));
            } else {
                shareDataEntity = null;
            }
            return shareDataEntity;
        } finally {
            statement.close();
        }
    }

    private final static Unit executeInsertShareData(ShareDataDao shareDataDao, ShareDataEntity shareDataEntity, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Hands the single entity to the adapter, which writes it over the given connection.
        shareDataDao.__insertAdapterOfShareDataEntity.insert(_connection, shareDataEntity);
        return Unit.INSTANCE;
    }

    /**
     * The list update goes through the same insert adapter as a single insert, with the whole
     * array. How rows that already exist are treated is left to that adapter.
     */
    private final static Unit executeUpdateShareDataList(ShareDataDao shareDataDao, ShareDataEntity[] entities, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        shareDataDao.__insertAdapterOfShareDataEntity.insert(_connection, entities);
        return Unit.INSTANCE;
    }

    @Override
    public void delete(String fromUserId, String toUserId) {
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // The arguments false, true ask for a writable connection and run the delete inside a
        // transaction; the action carries both ids.
        DBUtil.performBlocking(this.__db, false, true, new ConsentShareConnectionAction(fromUserId, toUserId, 3));
    }

    @Override
    public void deleteAll() {
        // The delete of every share row runs in a transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> ShareDataDao.deleteAllShareDataStatement(_c));
    }

    @Override
    public Flow getAllShareData() {
        // Only share_data is watched, so the list is queried again after any insert, update or
        // delete there.
        return FlowUtil.createFlow(this.__db, false, new String[]{"share_data"}, _c -> ShareDataDao.queryAllShareData(_c));
    }

    @Override
    public ShareDataEntity getUserShareData(String fromUserId, String toUserId) {
        Intrinsics.checkNotNullParameter(fromUserId, "fromUserId");
        Intrinsics.checkNotNullParameter(toUserId, "toUserId");
        // The bodies are picked by the kind argument of ConsentShareConnectionAction: 2 is the lookup and 3
        // is the delete.
        return (ShareDataEntity) DBUtil.performBlocking(this.__db, true, false, new ConsentShareConnectionAction(fromUserId, toUserId, 2));
    }

    @Override
    public void insert(ShareDataEntity shareData) {
        Intrinsics.checkNotNullParameter(shareData, "shareData");
        // The single insert runs in a transaction on a writable connection.
        DBUtil.performBlocking(this.__db, false, true, _c -> ShareDataDao.insertShareDataStatement(this, shareData, _c));
    }

    @Override
    public void updateShareDataList(ShareDataEntity... shareDataList) {
        Intrinsics.checkNotNullParameter(shareDataList, "shareDataList");
        // The whole array is written under one transaction.
        DBUtil.performBlocking(this.__db, false, true, _c -> ShareDataDao.updateShareDataListStatement(this, shareDataList, _c));
    }
}
