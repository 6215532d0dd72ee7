/*
 * Reads and writes rows of the battery table through Room's blocking connection API. Each public
 * method hands DBUtil.performBlocking a callback that receives an SQLiteConnection, and the static
 * *Lambda entry points forward to private *Body methods that prepare, bind, step and close a
 * statement. Reads run read-only and outside a transaction, while every write runs on a writable
 * connection inside a transaction. Inserts go through one shared BatteryInfoInsertAdapter, and
 * updates are handed to BatteryInfoUpdater, so no UPDATE statement is written here.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.BatteryInfo;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfoDao_Impl implements BatteryInfoEntityDao {
   /**
    * Source of every connection this DAO borrows; fixed at construction.
    */
   private final RoomDatabase database;
   /**
    * Created once and reused by every insert call; it holds the INSERT OR REPLACE statement for
    * the battery table.
    */
   private final EntityInsertAdapter insertAdapter;
   /**
    * Companion holder exposing the required-converter list, which is empty for this DAO.
    */
   public static final BatteryInfoConverters Companion = new BatteryInfoConverters(null);

   public BatteryInfoDao_Impl(RoomDatabase database) {
      Intrinsics.checkNotNullParameter(database, "__db");
      this.database = database;
      this.insertAdapter = new BatteryInfoInsertAdapter();
   }

   public void insertBatteryInfo(BatteryInfo... batteryInfo) {
      Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
      // Writable and transactional, so if the adapter throws part-way, rows already inserted from
      // the same array are rolled back with the transaction.
      DBUtil.performBlocking(this.database, false, true, new BatteryInfoCallback(this, batteryInfo, 1));
   }

   public void updateBatteryInfo(BatteryInfo... batteryInfo) {
      Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
      // Differs from insertBatteryInfo only in the kind passed to BatteryInfoCallback, 0 here
      // against 1 there.
      DBUtil.performBlocking(this.database, false, true, new BatteryInfoCallback(this, batteryInfo, 0));
   }

   public List<BatteryInfo> getBatteryInfo(String hashId) {
      Intrinsics.checkNotNullParameter(hashId, "hashId");
      // Read-only and outside a transaction; kind 1 makes SingleArgQueryDispatcher call
      // getBatteryLambda, whose untyped List is cast here.
      return (List)DBUtil.performBlocking(this.database, true, false, new SingleArgQueryDispatcher(hashId, 1));
   }

   public void deleteBatteryInfo(String hashId) {
      Intrinsics.checkNotNullParameter(hashId, "hashId");
      // Kind 0 routes to deleteBatteryLambda, which removes every row whose hashId equals the
      // argument; no match is not an error.
      DBUtil.performBlocking(this.database, false, true, new SingleArgQueryDispatcher(hashId, 0));
   }

   public void deleteAllBatteryInfo() {
      // Clears the whole battery table in one writable transaction.
      DBUtil.performBlocking(this.database, false, true, _c -> BatteryInfoDao_Impl.deleteAllBatteryLambda(_c));
   }

   private static final Unit insertBatteryInfoBody(BatteryInfoDao_Impl dao, BatteryInfo[] batteryInfo, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The adapter binds and steps its INSERT once per element; an empty array inserts nothing.
      dao.insertAdapter.insert(_connection, batteryInfo);
      return Unit.INSTANCE;
   }

   public static Unit insertBatteryLambda(BatteryInfoDao_Impl dao, BatteryInfo[] batteryInfo, SQLiteConnection _connection) {
      return insertBatteryInfoBody(dao, batteryInfo, _connection);
   }

   private static final Unit deleteBatteryInfoBody(String sql, String hashId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // The statement is closed in the finally block even when binding or stepping throws, so a
         // failed delete does not leave it open.
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            // Bind indexes start at 1; the single placeholder receives hashId.
            _stmt.bindText(1, hashId);
            // One step runs the DELETE to completion; its boolean result is not needed because a
            // DELETE yields no rows.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Any throwable, checked or not, leaves unchanged through rethrowUnchecked.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteBatteryLambda(String hashId, SQLiteConnection _connection) {
      // IN (?) with one bound value matches the same rows as = ?.
      return deleteBatteryInfoBody("DELETE FROM battery WHERE hashId IN (?)", hashId, _connection);
   }

   private static final Unit deleteAllBatteryInfoBody(String sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            // Nothing to bind, so a single step executes the statement.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteAllBatteryLambda(SQLiteConnection _connection) {
      return deleteAllBatteryInfoBody("DELETE FROM battery", _connection);
   }

   private static final List<BatteryInfo> getBatteryInfoBody(String sql, String hashId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(sql);

         ArrayList rows;
         try {
            _stmt.bindText(1, hashId);
            // Column positions are looked up by name once, before the loop, so the row loop reads
            // by index and does not depend on the column order SELECT * returns.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
            int _columnIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _columnIndexOfUnits = SQLiteStatementUtil.getColumnIndex(_stmt, "units");
            int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndex(_stmt, "value");
            int _columnIndexOfTimeUpdated = SQLiteStatementUtil.getColumnIndex(_stmt, "timeUpdated");
            ArrayList _result = new ArrayList();

            // Each true from step() is one result row; the loop ends on false, so an unmatched
            // hashId yields an empty list, never null.
            while (_stmt.step()) {
               // The cast keeps only the low 32 bits, so a stored 4294967297 would read as 1.
               int id = (int) _stmt.getLong(_columnIndexOfId);
               String rowHashId = _stmt.getText(_columnIndexOfHashId);
               String units;
               // units, value and timeUpdated may be NULL and map to null fields, while id and
               // hashId are read without a null check.
               if (_stmt.isNull(_columnIndexOfUnits)) {
                  units = null;
               } else {
                  units = _stmt.getText(_columnIndexOfUnits);
               }

               Integer value;
               // Checking isNull first matters: reading NULL through getLong gives 0, which would
               // make an absent value look like a real zero.
               if (_stmt.isNull(_columnIndexOfValue)) {
                  value = null;
               } else {
                  value = (int) _stmt.getLong(_columnIndexOfValue);
               }

               long timeUpdatedValue;
               Long timeUpdated;
               if (_stmt.isNull(_columnIndexOfTimeUpdated)) {
                  timeUpdated = null;
               } else {
                  timeUpdatedValue = _stmt.getLong(_columnIndexOfTimeUpdated);
                  // Autoboxed into Long for the nullable constructor argument.
                  timeUpdated = timeUpdatedValue;
               }

               _result.add(new BatteryInfo(id, rowHashId, units, value, timeUpdated));
            }

            rows = _result;
         } finally {
            _stmt.close();
         }

         return (List)rows;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static List getBatteryLambda(String hashId, SQLiteConnection _connection) {
      // SELECT * is safe against extra columns because getBatteryInfoBody reads only the five
      // columns it looks up by name.
      return getBatteryInfoBody("SELECT * FROM battery WHERE hashId IN (?)", hashId, _connection);
   }

   private static final Unit updateBatteryInfoBody(BatteryInfoDao_Impl dao, BatteryInfo[] batteryInfo, SQLiteConnection connection) {
      // The connection is checked but otherwise unused; BatteryInfoUpdater receives the DAO
      // instead.
      Intrinsics.checkNotNullParameter(connection, "<unused var>");
      // Arrays.copyOf hands the updater a new array of the same entity references, so reassigning
      // its slots does not touch the caller's varargs array.
      BatteryInfoUpdater.updateBatteryInfo(dao, Arrays.copyOf(batteryInfo, batteryInfo.length));
      return Unit.INSTANCE;
   }

   public static Unit updateBatteryLambda(BatteryInfoDao_Impl dao, BatteryInfo[] batteryInfo, SQLiteConnection connection) {
      return updateBatteryInfoBody(dao, batteryInfo, connection);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
