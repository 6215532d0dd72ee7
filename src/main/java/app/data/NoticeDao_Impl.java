/*
 * Reads and writes rows of the notice table, each keyed by an integer id and carrying text fields
 * plus two integer fields. Three adapters built once per DAO hold the insert, delete-by-id and
 * update-by-id statements, and the static *Lambda methods apply them to the connection that
 * DBUtil.performBlocking supplies. Every write runs on a writable connection inside a transaction,
 * so a multi-row call succeeds or fails as a whole. getNotices returns a Flow whose query Room
 * re-runs whenever the notice table changes.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.NoticeEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeDao_Impl implements DatabaseMarker {
   /**
    * Provides the connections for every write and for the notice flow.
    */
   private final RoomDatabase database;
   /**
    * INSERT OR REPLACE adapter shared by insert and insertAll, so an existing id is overwritten
    * rather than rejected.
    */
   private final EntityInsertAdapter insertAdapter;
   /**
    * Deletes by id only; the other fields of a passed entity are ignored.
    */
   private final EntityDeleteOrUpdateAdapter deleteAdapter;
   /**
    * UPDATE OR ABORT adapter matching on id; an entity whose id is absent changes nothing.
    */
   private final EntityDeleteOrUpdateAdapter updateAdapter;
   public static final NoticeConverters Companion = new NoticeConverters(null);

   public NoticeDao_Impl(RoomDatabase database) {
      Intrinsics.checkNotNullParameter(database, "__db");
      this.database = database;
      this.insertAdapter = new NoticeInsertAdapter();
      this.deleteAdapter = new NoticeDeleteAdapter();
      this.updateAdapter = new NoticeUpdateAdapter();
   }

   public void insertAll(NoticeEntity... notices) {
      Intrinsics.checkNotNullParameter(notices, "notices");
      // The three batch writers share ManagePeopleCallback and differ only in the kind passed: 1
      // for insertAll, 0 for updateAll, 2 for deleteAll.
      DBUtil.performBlocking(this.database, false, true, new ManagePeopleCallback(this, notices, 1));
   }

   public void updateAll(NoticeEntity... notices) {
      Intrinsics.checkNotNullParameter(notices, "notices");
      DBUtil.performBlocking(this.database, false, true, new ManagePeopleCallback(this, notices, 0));
   }

   public void deleteAll(NoticeEntity... notices) {
      Intrinsics.checkNotNullParameter(notices, "notices");
      // Removes only the rows whose ids match the given entities, not the whole table; an empty
      // array deletes nothing.
      DBUtil.performBlocking(this.database, false, true, new ManagePeopleCallback(this, notices, 2));
   }

   public void insert(NoticeEntity notice) {
      Intrinsics.checkNotNullParameter(notice, "notice");
      // A single notice skips ManagePeopleCallback and goes straight to insertNoticeLambda with
      // this DAO captured.
      DBUtil.performBlocking(this.database, false, true, _c -> NoticeDao_Impl.insertNoticeLambda(this, notice, _c));
   }

   public Flow<List<NoticeEntity>> getNotices() {
      // Not transactional; collectors get a new full list each time Room reports a change to the
      // notice table, including changes made through this DAO.
      return FlowUtil.createFlow(this.database, false, new String[]{"notice"}, _c -> NoticeDao_Impl.getNoticesLambda(_c));
   }

   private static final Unit insertNoticeBody(NoticeDao_Impl dao, NoticeEntity notice, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Same adapter as the batch insert, applied to one entity.
      dao.insertAdapter.insert(_connection, notice);
      return Unit.INSTANCE;
   }

   public static Unit insertNoticeLambda(NoticeDao_Impl dao, NoticeEntity notice, SQLiteConnection _connection) {
      return insertNoticeBody(dao, notice, _connection);
   }

   private static final Unit insertNoticesBody(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertAdapter.insert(_connection, notices);
      return Unit.INSTANCE;
   }

   public static Unit insertNoticesLambda(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      return insertNoticesBody(dao, notices, _connection);
   }

   private static final Unit deleteNoticesBody(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // handleMultiple runs the DELETE once per entity, binding each id in turn.
      dao.deleteAdapter.handleMultiple(_connection, notices);
      return Unit.INSTANCE;
   }

   public static Unit deleteNoticesLambda(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      return deleteNoticesBody(dao, notices, _connection);
   }

   private static final List<NoticeEntity> getNoticesBody(String sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // Closed in the finally block below, so the statement is released even if a read or a
         // constructor throws.
         SQLiteStatement _stmt = _connection.prepare(sql);

         ArrayList rows;
         try {
            // Column indexes are resolved by name once, before the row loop, so the loop does not
            // depend on the column order SELECT * returns.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(_stmt, "title");
            int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndex(_stmt, "timestamp");
            int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "url");
            int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndex(_stmt, "content");
            int _columnIndexOfUnread = SQLiteStatementUtil.getColumnIndex(_stmt, "unread");
            int _columnIndexOfNewNotice = SQLiteStatementUtil.getColumnIndex(_stmt, "newNotice");
            int _columnIndexOfCountry = SQLiteStatementUtil.getColumnIndex(_stmt, "country");
            int _columnIndexOfExclude = SQLiteStatementUtil.getColumnIndex(_stmt, "exclude");
            ArrayList _result = new ArrayList();

            // One entity per returned row; an empty table yields an empty list.
            while (_stmt.step()) {
               // Integer columns are read as long and narrowed to int, keeping the low 32 bits.
               int id = (int) _stmt.getLong(_columnIndexOfId);
               String title = _stmt.getText(_columnIndexOfTitle);
               String timestamp = _stmt.getText(_columnIndexOfTimestamp);
               String url = _stmt.getText(_columnIndexOfUrl);
               String content = _stmt.getText(_columnIndexOfContent);
               int unread = (int) _stmt.getLong(_columnIndexOfUnread);
               int newNotice = (int) _stmt.getLong(_columnIndexOfNewNotice);
               String country = _stmt.getText(_columnIndexOfCountry);
               String exclude = _stmt.getText(_columnIndexOfExclude);
               _result.add(
                  new NoticeEntity(
                     id,
                     title,
                     timestamp,
                     url,
                     content,
                     unread,
                     newNotice,
                     country,
                     exclude
                  )
               );
            }

            rows = _result;
         } finally {
            _stmt.close();
         }

         return (List)rows;
      } catch (Throwable thrown) {
         // The original throwable propagates unchanged, checked or not.
         throw rethrowUnchecked(thrown);
      }
   }

   public static List getNoticesLambda(SQLiteConnection _connection) {
      // No ORDER BY, so the list comes back in whatever order SQLite returns the rows.
      return getNoticesBody("SELECT * FROM notice", _connection);
   }

   private static final Unit updateNoticesBody(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // Each entity is updated by its own id; an id not in the table changes nothing and raises no
      // error.
      dao.updateAdapter.handleMultiple(_connection, notices);
      return Unit.INSTANCE;
   }

   public static Unit updateAllLambda(NoticeDao_Impl dao, NoticeEntity[] notices, SQLiteConnection _connection) {
      return updateNoticesBody(dao, notices, _connection);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The erased cast rethrows the same object; the return type only lets callers write throw.
      throw (T) thrown;
   }
}
