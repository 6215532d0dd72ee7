/*
 * Reads and writes the rep_device table, which pairs a userId with a deviceId. Reads are Flows
 * from FlowUtil.createFlow that rerun their query whenever rep_device changes. Writes run through
 * DBUtil.performBlocking with write access in a transaction. Inserts go through
 * RepDeviceInsertAdapter, and deletes use an IN clause sized to the list. The public static
 * methods near the end give lambdas and dispatcher classes access to the private workers. Each
 * worker prepares, binds, steps and closes its own statement.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import androidx.room.coroutines.FlowUtil;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.RepDevice;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RepDeviceDao_Impl implements RepDeviceDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfLocalRepDeviceEntity;
   public static final RepDeviceDaoCompanion Companion = new RepDeviceDaoCompanion(null);

   public RepDeviceDao_Impl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__db = __db;
      this.__insertAdapterOfLocalRepDeviceEntity = new RepDeviceInsertAdapter();
   }

   public Flow getAllRepDevices() {
      // The lambda goes through getAllRepDevices$lambda$1, which supplies the SELECT text to the
      // private worker.
      return FlowUtil.createFlow(this.__db, false, new String[]{"rep_device"}, _c -> RepDeviceDao_Impl.getAllRepDevices$lambda$1(_c));
   }

   /**
    * Maps every row to a RepDevice in result order; an empty table gives an empty list.
    */
   private static final List getAllRepDevices$lambda$2(String _sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList<RepDevice> _result;
         try {
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceId");
            _result = new ArrayList<>();
            while (_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
               _result.add(new RepDevice(_tmpUserId, _tmpDeviceId));
            }
         } finally {
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public Flow getRepDevice(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      // Passes userId and selector 19 to the dispatcher class; the Flow reruns its query when
      // rep_device is invalidated.
      return FlowUtil.createFlow(this.__db, false, new String[]{"rep_device"}, new SingleArgQueryDispatcher(userId, 19));
   }

   /**
    * Returns the deviceId of the first matching row. The result is null when no row matches or
    * that deviceId is NULL. isNull is checked only after step succeeds, because of short-circuit
    * evaluation.
    */
   private static final String getRepDevice$lambda$3(String _sql, String $userId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            _stmt.bindText(1, $userId);
            return _stmt.step() && !_stmt.isNull(0) ? _stmt.getText(0) : null;
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The placeholder count matches userIds.size(), so two ids give IN (?,?). Unlike the geofencing
    * delete, the number of removed rows is not returned.
    */
   public void deleteRepDevices(List<String> userIds) {
      Intrinsics.checkNotNullParameter(userIds, "userIds");
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM rep_device WHERE userId IN (");
      StringUtil.appendPlaceholders(builder, userIds.size());
      builder.append(")");
      String _sql = builder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      // QueryDispatcher is given selector 5 here, while GeofencingDao_Impl's list delete passes 0
      // to the same class.
      DBUtil.performBlocking(this.__db, false, true, new QueryDispatcher(5, _sql, userIds));
   }

   /**
    * Binds the ids in iteration order to positions 1 through n, then runs the DELETE with one
    * step.
    */
   private static final Unit deleteRepDevices$lambda$4(String $_sql, List $userIds, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare($_sql);
         try {
            Iterator _iterator = $userIds.iterator();
            int _argIndex = 1;
            while (_iterator.hasNext()) {
               _stmt.bindText(_argIndex, (String)_iterator.next());
               _argIndex++;
            }

            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   public void insert(RepDevice repDevices) {
      Intrinsics.checkNotNullParameter(repDevices, "repDevices");
      // The row id from the insert is not returned to the caller.
      DBUtil.performBlocking(this.__db, false, true, _c -> RepDeviceDao_Impl.insert$lambda$0(this, repDevices, _c));
   }

   public void insertAll(RepDevice... repDevices) {
      Intrinsics.checkNotNullParameter(repDevices, "repDevices");
      DBUtil.performBlocking(this.__db, false, true, _c -> RepDeviceDao_Impl.insertAll$lambda$1(this, repDevices, _c));
   }

   /**
    * INSERT OR REPLACE in the adapter means a row that conflicts on a unique key is replaced
    * rather than raising an error.
    */
   private static final Unit insert$lambda$1(RepDeviceDao_Impl this$0, RepDevice $repDevices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      this$0.__insertAdapterOfLocalRepDeviceEntity.insert(_connection, $repDevices);
      return Unit.INSTANCE;
   }

   /**
    * Inserts each element of the array on the same connection inside the one transaction opened by
    * insertAll.
    */
   private static final Unit insertAll$lambda$0(RepDeviceDao_Impl this$0, RepDevice[] $repDevices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      this$0.__insertAdapterOfLocalRepDeviceEntity.insert(_connection, $repDevices);
      return Unit.INSTANCE;
   }

   // Entry points used by the dispatcher lambda classes.
   public static List getAllRepDevices$lambda$1(SQLiteConnection connection) {
      // Selects every column so both userId and deviceId index lookups succeed.
      return getAllRepDevices$lambda$2("SELECT * FROM rep_device", connection);
   }

   /**
    * Takes the SQL already built by deleteRepDevices, since its placeholder count varies with the
    * list.
    */
   public static Unit deleteRepDevices$lambda$0(String sql, List userIds, SQLiteConnection connection) {
      return deleteRepDevices$lambda$4(sql, userIds, connection);
   }

   public static Unit insert$lambda$0(RepDeviceDao_Impl dao, RepDevice repDevice, SQLiteConnection connection) {
      return insert$lambda$1(dao, repDevice, connection);
   }

   public static Unit insertAll$lambda$1(RepDeviceDao_Impl dao, RepDevice[] repDevices, SQLiteConnection connection) {
      return insertAll$lambda$0(dao, repDevices, connection);
   }

   /**
    * Selects only deviceId, which is why the worker reads column 0.
    */
   public static String getRepDevice$lambda$5(String userId, SQLiteConnection connection) {
      return getRepDevice$lambda$3("SELECT deviceId FROM rep_device WHERE userId = ?", userId, connection);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The erased cast lets checked exceptions escape unwrapped, and the return type lets callers
      // write throw rethrow$(...).
      throw (T) thrown;
   }
}
