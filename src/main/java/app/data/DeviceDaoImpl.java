/*
 * Reads and writes rows of the devices table through Room's SQLiteConnection API, mapping each row
 * to a LocalDeviceEntity built from fourteen columns. Each public method wraps its work in a
 * function object and passes it to DBUtil.performBlocking, or to FlowUtil.createFlow for the two
 * Flow methods. That object later calls a static run method with an open connection, and the run
 * method supplies the fixed SQL text and hands off to a private execute method. The SQL-running
 * execute methods prepare one statement, bind arguments from index 1, step it, and close it in a
 * finally block. Inserts use the adapter held by the DAO instance, so their run methods take the
 * DAO itself.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import app.entity.LocalDeviceEntity;
import androidx.room.util.SQLiteStatementUtil;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Data access for the devices table. Every public method hands a function object to
 * DBUtil.execute, and that object calls back into one of the static run* entry points with
 * the open connection. Writes pass (false, true) and reads pass (true, false), so the read or
 * write mode comes from these two flags and not from the method name.
 */
public final class DeviceDaoImpl implements DeviceDao {
   /**
    * Database handed to every performBlocking and createFlow call, so all statements run on
    * connections Room lends from it.
    */
   private final RoomDatabase db;
   /**
    * Built once in the constructor and shared by insert and insertAll. Those methods reach it
    * through the DAO instance passed to their static run methods.
    */
   private final EntityInsertAdapter insertAdapterOfLocalDeviceEntity;
   public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

   public DeviceDaoImpl(RoomDatabase __db) {
      // Rejects a null database at once, so a failure shows up at construction rather than on the
      // first query.
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.db = __db;
      this.insertAdapterOfLocalDeviceEntity = new DeviceInsertAdapter();
   }

   public void insert(LocalDeviceEntity device) {
      Intrinsics.checkNotNullParameter(device, "device");
      // readOnly false and inTransaction true make the insert run inside a write transaction. The
      // calling thread waits until it finishes.
      DBUtil.performBlocking(this.db, false, true, _c -> DeviceDaoImpl.runInsert(this, device, _c));
   }

   public void insertAll(LocalDeviceEntity... devices) {
      Intrinsics.checkNotNullParameter(devices, "devices");
      // The whole array goes to the adapter inside one write transaction, so if any row fails the
      // batch rolls back rather than leaving part of it stored.
      DBUtil.performBlocking(this.db, false, true, _c -> DeviceDaoImpl.runInsertAll(this, devices, _c));
   }

   public void deleteAllDevices() {
      // The lambda captures nothing from the instance. The unfiltered DELETE removes every row of
      // the table.
      DBUtil.performBlocking(this.db, false, true, _c -> DeviceDaoImpl.runDeleteAllDevices(_c));
   }

   public void deleteDevice(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // Instead of a lambda, the id travels in a SingleArgQueryDispatcher together with a fixed
      // integer code. The same class appears with other codes in the single-argument reads below.
      DBUtil.performBlocking(this.db, false, true, new SingleArgQueryDispatcher(deviceId, 13));
   }

   public void deleteDevices(List<String> deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // The SQL is built on each call because the number of placeholders depends on the list size.
      // For ids ["a","b","c"] the text becomes "DELETE FROM devices WHERE deviceId IN (?,?,?)".
      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM devices WHERE deviceId IN (");
      StringUtil.appendPlaceholders(_stringBuilder, deviceId.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      // The finished SQL and the same list travel together, so the binding loop in
      // executeDeleteDevices walks the list whose size set the placeholders. The list must keep
      // its size until the write runs, or the bind count and the placeholder count will not match.
      DBUtil.performBlocking(this.db, false, true, new QueryDispatcher(2, _sql, deviceId));
   }

   public void updateSupportFeature(String deviceId, int supportFeatures) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // Both values ride in UpdateLocationOptionAction. The execute method binds supportFeatures
      // to the first placeholder and the id to the second, matching SET before WHERE.
      DBUtil.performBlocking(this.db, false, true, new UpdateLocationOptionAction(supportFeatures, deviceId));
   }

   public void updateDevices(List<String> idsToRemove, LocalDeviceEntity... devicesToUpdate) {
      Intrinsics.checkNotNullParameter(idsToRemove, "idsToRemove");
      Intrinsics.checkNotNullParameter(devicesToUpdate, "devicesToUpdate");
      // The removal list and the new entities both reach the delegate inside a single write
      // transaction opened here.
      DBUtil.performBlocking(this.db, false, true, _c -> DeviceDaoImpl.runUpdateDevices(this, idsToRemove, devicesToUpdate, _c));
   }

   public Flow getDevicesFlow() {
      // Room watches the named table, so the flow runs the full-table query again and emits a
      // fresh list after writes to devices. The false argument means the query itself is not
      // wrapped in a transaction.
      return FlowUtil.createFlow(this.db, false, new String[]{"devices"}, _c -> DeviceDaoImpl.runGetDevicesFlow(_c));
   }

   public LocalDeviceEntity getDevice(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // This is a read-only call with no transaction. The cast is needed because performBlocking
      // returns a general object, and the result is null when no row has this deviceId.
      return (LocalDeviceEntity) DBUtil.performBlocking(this.db, true, false, new SingleArgQueryDispatcher(deviceId, 11));
   }

   public List<LocalDeviceEntity> getDevices() {
      // Each call returns a newly built list, which is empty when the table has no rows.
      return DBUtil.performBlocking(this.db, true, false, _c -> DeviceDaoImpl.runGetDevices(_c));
   }

   public List<LocalDeviceEntity> getDevicesWithUserId(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      // Rows are filtered by exact equality on userId, and an unknown user gives an empty list
      // rather than null.
      return (List) DBUtil.performBlocking(this.db, true, false, new SingleArgQueryDispatcher(userId, 15));
   }

   public List<LocalDeviceEntity> getDevicesWithModelId(String modelId) {
      Intrinsics.checkNotNullParameter(modelId, "modelId");
      // Rows are filtered by exact equality on modelId, and an unknown model gives an empty list.
      return (List) DBUtil.performBlocking(this.db, true, false, new SingleArgQueryDispatcher(modelId, 16));
   }

   public int getSupportFeatures(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // The count arrives boxed and Number.intValue unwraps it. A missing device comes back as 0
      // from executeGetSupportFeatures, which cannot be told apart from a stored 0.
      return ((Number) DBUtil.performBlocking(this.db, true, false, new SingleArgQueryDispatcher(deviceId, 14))).intValue();
   }

   public Flow getSupportFeaturesAsFlow(String deviceId) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      // Watches the devices table like getDevicesFlow. It emits null rather than 0 when the row is
      // missing or the column is NULL, via executeGetSupportFeaturesAsFlow.
      return FlowUtil.createFlow(this.db, false, new String[]{"devices"}, new SingleArgQueryDispatcher(deviceId, 12));
   }

   // Entry points called by the function objects passed to the database helpers.
   public static Integer runGetSupportFeaturesAsFlow(String deviceId, SQLiteConnection _connection) {
      // Uses the same SQL as runGetSupportFeatures. Only the execute method differs, in how an
      // absent or NULL value is returned.
      return executeGetSupportFeaturesAsFlow("SELECT supportFeatures FROM devices WHERE deviceId = ?", deviceId, _connection);
   }

   public static List runGetDevices(SQLiteConnection _connection) {
      // Uses the same query and row mapping as runGetDevicesFlow, but runs once per blocking call.
      return executeGetDevices("SELECT * FROM devices", _connection);
   }

   public static Unit runInsert(DeviceDaoImpl impl, LocalDeviceEntity device, SQLiteConnection _connection) {
      // The DAO is passed in because this static method needs the instance's insert adapter.
      return executeInsert(impl, device, _connection);
   }

   public static Unit runDeleteDevice(String deviceId, SQLiteConnection _connection) {
      // Deletes every row whose deviceId equals the argument. No matching row is not an error, and
      // the call simply changes nothing.
      return executeDeleteDevice("DELETE FROM devices WHERE deviceId = ?", deviceId, _connection);
   }

   public static Unit runDeleteDevices(String _sql, List deviceIds, SQLiteConnection _connection) {
      // Unlike the other run methods, the SQL arrives prebuilt from deleteDevices because its
      // placeholder count varies.
      return executeDeleteDevices(_sql, deviceIds, _connection);
   }

   public static Unit runUpdateDevices(DeviceDaoImpl impl, List idsToRemove, LocalDeviceEntity[] devicesToUpdate, SQLiteConnection _connection) {
      // Passes the DAO along so the delegate can call back into its methods while the transaction
      // opened by updateDevices is still active.
      return executeUpdateDevices(impl, idsToRemove, devicesToUpdate, _connection);
   }

   public static LocalDeviceEntity runGetDevice(String deviceId, SQLiteConnection _connection) {
      // The same SQL as runGetSupportFeatures' WHERE clause, but it selects every column so a full
      // entity can be built.
      return executeGetDevice("SELECT * FROM devices WHERE deviceId = ?", deviceId, _connection);
   }

   public static List runGetDevicesFlow(SQLiteConnection _connection) {
      return executeGetDevicesFlow("SELECT * FROM devices", _connection);
   }

   public static Unit runUpdateSupportFeature(String deviceId, int supportFeatures, SQLiteConnection _connection) {
      // The SET placeholder comes first, so the execute method binds the feature value at index 1
      // and the id at index 2.
      return executeUpdateSupportFeature("UPDATE devices SET supportFeatures = ? WHERE deviceId = ?", supportFeatures, deviceId, _connection);
   }

   public static Unit runDeleteAllDevices(SQLiteConnection _connection) {
      // Takes no argument. Only the connection is needed because the statement has no
      // placeholders.
      return executeDeleteAllDevices("DELETE FROM devices", _connection);
   }

   public static List runGetDevicesWithModelId(String modelId, SQLiteConnection _connection) {
      // Binds the model id to the single placeholder and returns every matching row.
      return executeGetDevicesWithModelId("SELECT * FROM devices WHERE modelId = ?", modelId, _connection);
   }

   public static Unit runInsertAll(DeviceDaoImpl impl, LocalDeviceEntity[] devices, SQLiteConnection _connection) {
      // Hands the whole array over at once, so one adapter call inserts all devices on the same
      // connection.
      return executeInsertAll(impl, devices, _connection);
   }

   public static int runGetSupportFeatures(String deviceId, SQLiteConnection _connection) {
      // Returns a primitive int, so a missing row must be mapped to a number, and
      // executeGetSupportFeatures uses 0 for that.
      return executeGetSupportFeatures("SELECT supportFeatures FROM devices WHERE deviceId = ?", deviceId, _connection);
   }

   public static List runGetDevicesWithUserId(String userId, SQLiteConnection _connection) {
      // Binds the user id to the single placeholder and returns every matching row.
      return executeGetDevicesWithUserId("SELECT * FROM devices WHERE userId = ?", userId, _connection);
   }

   private static final Unit executeInsert(DeviceDaoImpl impl, LocalDeviceEntity device, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The adapter binds the entity's fields and runs the insert on the connection Room supplied
      // for this transaction.
      impl.insertAdapterOfLocalDeviceEntity.insert(_connection, device);
      return Unit.INSTANCE;
   }

   private static final Unit executeInsertAll(DeviceDaoImpl impl, LocalDeviceEntity[] devices, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      impl.insertAdapterOfLocalDeviceEntity.insert(_connection, devices);
      return Unit.INSTANCE;
   }

   private static final Unit executeUpdateDevices(DeviceDaoImpl impl, List idsToRemove, LocalDeviceEntity[] devicesToUpdate, SQLiteConnection _connection) {
      // The connection is only checked here and never used, because the work is delegated to
      // DeviceDaoDefaultImpls.updateDevices on the DAO itself.
      Intrinsics.checkNotNullParameter(_connection, "<unused var>");
      // Arrays.copyOf gives the delegate its own array, so changes to it do not touch the caller's
      // varargs array.
      DeviceDaoDefaultImpls.updateDevices(impl, idsToRemove, Arrays.copyOf(devicesToUpdate, devicesToUpdate.length));
      return Unit.INSTANCE;
   }

   private static final Unit executeUpdateSupportFeature(String _sql, int supportFeatures, String deviceId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // The statement belongs to this method and is closed in the finally block below.
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // The int widens to long because SQLite stores integers as 64-bit values.
            _stmt.bindLong(1, (long) supportFeatures);
            _stmt.bindText(2, deviceId);
            // The result of step is ignored. An update that matches no deviceId changes nothing
            // and raises no error.
            _stmt.step();
         } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            // Without it, a failed write would leave the prepared statement open on the
            // connection.
            _stmt.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final Unit executeDeleteAllDevices(String _sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // One step runs the whole DELETE, since it has no rows to iterate.
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final Unit executeDeleteDevice(String _sql, String deviceId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // The id goes to index 1 because SQLite parameter indexes start at 1.
            _stmt.bindText(1, deviceId);
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final Unit executeDeleteDevices(String _sql, List deviceIds, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            Iterator _iterator = deviceIds.iterator();
            int _argIndex;
            // The index starts at 1 and rises by one per element in iteration order. For ids
            // ["a","b"], "a" goes to 1 and "b" to 2, filling the IN list built by deleteDevices.
            for (_argIndex = 1; _iterator.hasNext(); ++_argIndex) {
               _stmt.bindText(_argIndex, (String) _iterator.next());
            }
            // A single step runs the DELETE for all bound ids together.
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final LocalDeviceEntity executeGetDevice(String _sql, String deviceId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         LocalDeviceEntity _result;
         try {
            _stmt.bindText(1, deviceId);
            // Column positions are looked up by name once, before stepping. The mapping therefore
            // does not depend on the order in which SELECT * returns columns.
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceId");
            int _columnIndexOfSaDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "saDeviceId");
            int _columnIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _columnIndexOfOwnerType = SQLiteStatementUtil.getColumnIndex(_stmt, "ownerType");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndex(_stmt, "modelId");
            int _columnIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "modelCode");
            int _columnIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "modelName");
            int _columnIndexOfBrandName = SQLiteStatementUtil.getColumnIndex(_stmt, "brandName");
            int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceType");
            int _columnIndexOfSubType = SQLiteStatementUtil.getColumnIndex(_stmt, "subType");
            int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
            int _columnIndexOfRegDate = SQLiteStatementUtil.getColumnIndex(_stmt, "regDate");
            int _columnIndexOfSupportFeatures = SQLiteStatementUtil.getColumnIndex(_stmt, "supportFeatures");
            // Only the first row is read. When step returns false, no device has this id and the
            // method returns null.
            if (_stmt.step()) {
               String _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
               String _tmpSaDeviceId = _stmt.getText(_columnIndexOfSaDeviceId);
               String _tmpHashId = _stmt.getText(_columnIndexOfHashId);
               String _tmpOwnerType = _stmt.getText(_columnIndexOfOwnerType);
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpModelId = _stmt.getText(_columnIndexOfModelId);
               String _tmpModelCode = _stmt.getText(_columnIndexOfModelCode);
               String _tmpModelName = _stmt.getText(_columnIndexOfModelName);
               String _tmpBrandName = _stmt.getText(_columnIndexOfBrandName);
               String _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
               String _tmpSubType = _stmt.getText(_columnIndexOfSubType);
               String _tmpParentId = _stmt.getText(_columnIndexOfParentId);
               String _tmpRegDate = _stmt.getText(_columnIndexOfRegDate);
               // The column is read as long and narrowed to int, which keeps the low 32 bits. For
               // example, a stored 4294967297 would read back as 1.
               int _tmpSupportFeatures = (int) _stmt.getLong(_columnIndexOfSupportFeatures);
               // The argument order must follow the LocalDeviceEntity constructor. Swapping two of
               // the thirteen text values would compile but store them in the wrong fields.
               _result = new LocalDeviceEntity(_tmpDeviceId, _tmpSaDeviceId, _tmpHashId, _tmpOwnerType, _tmpUserId, _tmpModelId, _tmpModelCode, _tmpModelName, _tmpBrandName, _tmpDeviceType, _tmpSubType, _tmpParentId, _tmpRegDate, _tmpSupportFeatures);
            } else {
               _result = null;
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final List executeGetDevices(String _sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList _result;
         try {
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceId");
            int _columnIndexOfSaDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "saDeviceId");
            int _columnIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _columnIndexOfOwnerType = SQLiteStatementUtil.getColumnIndex(_stmt, "ownerType");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndex(_stmt, "modelId");
            int _columnIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "modelCode");
            int _columnIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "modelName");
            int _columnIndexOfBrandName = SQLiteStatementUtil.getColumnIndex(_stmt, "brandName");
            int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceType");
            int _columnIndexOfSubType = SQLiteStatementUtil.getColumnIndex(_stmt, "subType");
            int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
            int _columnIndexOfRegDate = SQLiteStatementUtil.getColumnIndex(_stmt, "regDate");
            int _columnIndexOfSupportFeatures = SQLiteStatementUtil.getColumnIndex(_stmt, "supportFeatures");

            // The list is created before the loop, so an empty table yields an empty list rather
            // than null.
            _result = new ArrayList<>();

            // Each successful step exposes one row. The loop ends when step returns false after
            // the last one.
            while (_stmt.step()) {
               String _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
               String _tmpSaDeviceId = _stmt.getText(_columnIndexOfSaDeviceId);
               String _tmpHashId = _stmt.getText(_columnIndexOfHashId);
               String _tmpOwnerType = _stmt.getText(_columnIndexOfOwnerType);
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpModelId = _stmt.getText(_columnIndexOfModelId);
               String _tmpModelCode = _stmt.getText(_columnIndexOfModelCode);
               String _tmpModelName = _stmt.getText(_columnIndexOfModelName);
               String _tmpBrandName = _stmt.getText(_columnIndexOfBrandName);
               String _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
               String _tmpSubType = _stmt.getText(_columnIndexOfSubType);
               String _tmpParentId = _stmt.getText(_columnIndexOfParentId);
               String _tmpRegDate = _stmt.getText(_columnIndexOfRegDate);
               int _tmpSupportFeatures = (int) _stmt.getLong(_columnIndexOfSupportFeatures);
               _result.add(new LocalDeviceEntity(_tmpDeviceId, _tmpSaDeviceId, _tmpHashId, _tmpOwnerType, _tmpUserId, _tmpModelId, _tmpModelCode, _tmpModelName, _tmpBrandName, _tmpDeviceType, _tmpSubType, _tmpParentId, _tmpRegDate, _tmpSupportFeatures));
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final List executeGetDevicesFlow(String _sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList _result;
         try {
            // The mapping is identical to executeGetDevices. The flow runs it again after each
            // change to the devices table.
            int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceId");
            int _columnIndexOfSaDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "saDeviceId");
            int _columnIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _columnIndexOfOwnerType = SQLiteStatementUtil.getColumnIndex(_stmt, "ownerType");
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfModelId = SQLiteStatementUtil.getColumnIndex(_stmt, "modelId");
            int _columnIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "modelCode");
            int _columnIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "modelName");
            int _columnIndexOfBrandName = SQLiteStatementUtil.getColumnIndex(_stmt, "brandName");
            int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceType");
            int _columnIndexOfSubType = SQLiteStatementUtil.getColumnIndex(_stmt, "subType");
            int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
            int _columnIndexOfRegDate = SQLiteStatementUtil.getColumnIndex(_stmt, "regDate");
            int _columnIndexOfSupportFeatures = SQLiteStatementUtil.getColumnIndex(_stmt, "supportFeatures");

            _result = new ArrayList<>();

            while (_stmt.step()) {
               String _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
               String _tmpSaDeviceId = _stmt.getText(_columnIndexOfSaDeviceId);
               String _tmpHashId = _stmt.getText(_columnIndexOfHashId);
               String _tmpOwnerType = _stmt.getText(_columnIndexOfOwnerType);
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpModelId = _stmt.getText(_columnIndexOfModelId);
               String _tmpModelCode = _stmt.getText(_columnIndexOfModelCode);
               String _tmpModelName = _stmt.getText(_columnIndexOfModelName);
               String _tmpBrandName = _stmt.getText(_columnIndexOfBrandName);
               String _tmpDeviceType = _stmt.getText(_columnIndexOfDeviceType);
               String _tmpSubType = _stmt.getText(_columnIndexOfSubType);
               String _tmpParentId = _stmt.getText(_columnIndexOfParentId);
               String _tmpRegDate = _stmt.getText(_columnIndexOfRegDate);
               int _tmpSupportFeatures = (int) _stmt.getLong(_columnIndexOfSupportFeatures);
               _result.add(new LocalDeviceEntity(_tmpDeviceId, _tmpSaDeviceId, _tmpHashId, _tmpOwnerType, _tmpUserId, _tmpModelId, _tmpModelCode, _tmpModelName, _tmpBrandName, _tmpDeviceType, _tmpSubType, _tmpParentId, _tmpRegDate, _tmpSupportFeatures));
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final List executeGetDevicesWithModelId(String _sql, String modelId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList _result;
         try {
            // The model id is bound before any step, because stepping starts execution with the
            // values bound at that moment.
            _stmt.bindText(1, modelId);
            int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceId");
            int _cursorIndexOfSaDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "saDeviceId");
            int _cursorIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _cursorIndexOfOwnerType = SQLiteStatementUtil.getColumnIndex(_stmt, "ownerType");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _cursorIndexOfModelId = SQLiteStatementUtil.getColumnIndex(_stmt, "modelId");
            int _cursorIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "modelCode");
            int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "modelName");
            int _cursorIndexOfBrandName = SQLiteStatementUtil.getColumnIndex(_stmt, "brandName");
            int _cursorIndexOfDeviceType = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceType");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndex(_stmt, "subType");
            int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
            int _cursorIndexOfRegDate = SQLiteStatementUtil.getColumnIndex(_stmt, "regDate");
            int _cursorIndexOfSupportFeatures = SQLiteStatementUtil.getColumnIndex(_stmt, "supportFeatures");

            _result = new ArrayList<>();

            // Rows come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            while (_stmt.step()) {
               String _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId);
               String _tmpSaDeviceId = _stmt.getText(_cursorIndexOfSaDeviceId);
               String _tmpHashId = _stmt.getText(_cursorIndexOfHashId);
               String _tmpOwnerType = _stmt.getText(_cursorIndexOfOwnerType);
               String _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
               String _tmpModelId = _stmt.getText(_cursorIndexOfModelId);
               String _tmpModelCode = _stmt.getText(_cursorIndexOfModelCode);
               String _tmpModelName = _stmt.getText(_cursorIndexOfModelName);
               String _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName);
               String _tmpDeviceType = _stmt.getText(_cursorIndexOfDeviceType);
               String _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               String _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
               String _tmpRegDate = _stmt.getText(_cursorIndexOfRegDate);
               int _tmpSupportFeatures = (int) _stmt.getLong(_cursorIndexOfSupportFeatures);
               _result.add(new LocalDeviceEntity(_tmpDeviceId, _tmpSaDeviceId, _tmpHashId, _tmpOwnerType, _tmpUserId, _tmpModelId, _tmpModelCode, _tmpModelName, _tmpBrandName, _tmpDeviceType, _tmpSubType, _tmpParentId, _tmpRegDate, _tmpSupportFeatures));
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final List executeGetDevicesWithUserId(String _sql, String userId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList _result;
         try {
            // The user id is bound before stepping, as in the model-id query.
            _stmt.bindText(1, userId);
            int _cursorIndexOfDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceId");
            int _cursorIndexOfSaDeviceId = SQLiteStatementUtil.getColumnIndex(_stmt, "saDeviceId");
            int _cursorIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            int _cursorIndexOfOwnerType = SQLiteStatementUtil.getColumnIndex(_stmt, "ownerType");
            int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _cursorIndexOfModelId = SQLiteStatementUtil.getColumnIndex(_stmt, "modelId");
            int _cursorIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "modelCode");
            int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "modelName");
            int _cursorIndexOfBrandName = SQLiteStatementUtil.getColumnIndex(_stmt, "brandName");
            int _cursorIndexOfDeviceType = SQLiteStatementUtil.getColumnIndex(_stmt, "deviceType");
            int _cursorIndexOfSubType = SQLiteStatementUtil.getColumnIndex(_stmt, "subType");
            int _cursorIndexOfParentId = SQLiteStatementUtil.getColumnIndex(_stmt, "parentId");
            int _cursorIndexOfRegDate = SQLiteStatementUtil.getColumnIndex(_stmt, "regDate");
            int _cursorIndexOfSupportFeatures = SQLiteStatementUtil.getColumnIndex(_stmt, "supportFeatures");

            _result = new ArrayList<>();

            // Each row becomes a new entity appended to the list, and no matching rows leaves the
            // list empty.
            while (_stmt.step()) {
               String _tmpDeviceId = _stmt.getText(_cursorIndexOfDeviceId);
               String _tmpSaDeviceId = _stmt.getText(_cursorIndexOfSaDeviceId);
               String _tmpHashId = _stmt.getText(_cursorIndexOfHashId);
               String _tmpOwnerType = _stmt.getText(_cursorIndexOfOwnerType);
               String _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
               String _tmpModelId = _stmt.getText(_cursorIndexOfModelId);
               String _tmpModelCode = _stmt.getText(_cursorIndexOfModelCode);
               String _tmpModelName = _stmt.getText(_cursorIndexOfModelName);
               String _tmpBrandName = _stmt.getText(_cursorIndexOfBrandName);
               String _tmpDeviceType = _stmt.getText(_cursorIndexOfDeviceType);
               String _tmpSubType = _stmt.getText(_cursorIndexOfSubType);
               String _tmpParentId = _stmt.getText(_cursorIndexOfParentId);
               String _tmpRegDate = _stmt.getText(_cursorIndexOfRegDate);
               int _tmpSupportFeatures = (int) _stmt.getLong(_cursorIndexOfSupportFeatures);
               _result.add(new LocalDeviceEntity(_tmpDeviceId, _tmpSaDeviceId, _tmpHashId, _tmpOwnerType, _tmpUserId, _tmpModelId, _tmpModelCode, _tmpModelName, _tmpBrandName, _tmpDeviceType, _tmpSubType, _tmpParentId, _tmpRegDate, _tmpSupportFeatures));
            }
         } finally {
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final int executeGetSupportFeatures(String _sql, String deviceId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            _stmt.bindText(1, deviceId);
            // When no row matches, step returns false and the result is 0. A NULL column read
            // through getLong also gives 0 under SQLite's conversion rules.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
         } finally {
            _stmt.close();
         }
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final Integer executeGetSupportFeaturesAsFlow(String _sql, String deviceId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            _stmt.bindText(1, deviceId);
            // isNull is checked before getLong so that a NULL column is not turned into 0. A
            // missing row and a NULL value both give null.
            return _stmt.step() && !_stmt.isNull(0) ? Integer.valueOf((int) _stmt.getLong(0)) : null;
         } finally {
            _stmt.close();
         }
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and has no runtime effect, so the original throwable propagates
      // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
      // their method body ends in a throw.
      throw (T) thrown;
   }
}
