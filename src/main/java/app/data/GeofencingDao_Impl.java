/*
 * Maps Place objects to rows of the geofencing table and back. Writes run through
 * DBUtil.performBlocking with write access inside a transaction and hand the work to insert,
 * delete or update adapters. Single-row reads use performBlocking read-only without a transaction.
 * getAll returns a Flow from FlowUtil.createFlow that reruns its query whenever the geofencing
 * table is invalidated. The bssids column holds JSON text, turned into a list by a
 * JsonListConverter fetched lazily from the database on first use. Static run methods near the end
 * expose the private worker methods to the lambdas and dispatcher classes that actually execute on
 * a connection.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import androidx.room.coroutines.FlowUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.converter.JsonListConverter;
import app.entity.Place;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GeofencingDao_Impl implements GeofencingDao {
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfGeofencingEntity;
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfGeofencingEntity;
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfGeofencingEntity;
   /**
    * Holds the converter behind kotlin.Lazy, so the database lookup happens on the first
    * __converter() call and the same instance is returned afterwards.
    */
   private final Lazy __converter;
   public static final RoomConverterProvider Companion = new RoomConverterProvider(null);

   public GeofencingDao_Impl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      // The initializer captures the constructor argument rather than the field, so it does not
      // depend on this.__db being assigned first. The lookup itself is deferred until the
      // converter is first needed.
      kotlin.jvm.functions.Function0<JsonListConverter> converterInitializer = () -> __converter$lambda$0(__db);
      this.__converter = LazyKt.lazy(converterInitializer);
      this.__db = __db;
      // The insert and update adapters are given this DAO, while the delete adapter is built
      // without it.
      this.__insertAdapterOfGeofencingEntity = new GeofenceInsertAdapter(this);
      this.__deleteAdapterOfGeofencingEntity = new GeofenceDeleteAdapter();
      this.__updateAdapterOfGeofencingEntity = new GeofenceUpdateAdapter(this);
   }

   /**
    * Unwraps the lazy holder. The first call asks the database for the converter and throws
    * IllegalStateException if none is registered, so a read of a non-null bssids column can fail
    * there.
    */
   final JsonListConverter __converter() {
      return (JsonListConverter)this.__converter.getValue();
   }

   /**
    * Returns the row id produced by insertAndReturnId. performBlocking boxes it, so it is unboxed
    * through Number.
    */
   public long insert(Place geofencing) {
      Intrinsics.checkNotNullParameter(geofencing, "geofencing");
      return ((Number)DBUtil.performBlocking(this.__db, false, true, _c -> GeofencingDao_Impl.runInsert(this, geofencing, _c))).longValue();
   }

   /**
    * Hands the array to the shared batch dispatcher with selector 1; delete uses the same class
    * with selector 0.
    */
   public void insert(Place... geofencing) {
      Intrinsics.checkNotNullParameter(geofencing, "geofencing");
      DBUtil.performBlocking(this.__db, false, true, new GeofenceBatchDispatcher(this, geofencing, 1));
   }

   public void delete(Place... geofencing) {
      Intrinsics.checkNotNullParameter(geofencing, "geofencing");
      DBUtil.performBlocking(this.__db, false, true, new GeofenceBatchDispatcher(this, geofencing, 0));
   }

   /**
    * Runs the update adapter for one Place inside a write transaction and returns nothing.
    */
   public void update(Place geofencing) {
      Intrinsics.checkNotNullParameter(geofencing, "geofencing");
      DBUtil.performBlocking(this.__db, false, true, _c -> GeofencingDao_Impl.runUpdate(this, geofencing, _c));
   }

   /**
    * The false argument means the query runs without a transaction. Collectors get a fresh list
    * after every change to the geofencing table, not just once.
    */
   public Flow getAll() {
      return FlowUtil.createFlow(this.__db, false, new String[]{"geofencing"}, _c -> GeofencingDao_Impl.runGetAll(this, (_c)));
   }

   /**
    * Blocking, read-only query outside a transaction that yields null when no row has this
    * placeId.
    */
   public Place get(String placeId) {
      Intrinsics.checkNotNullParameter(placeId, "placeId");
      return DBUtil.performBlocking(this.__db, true, false, _c -> GeofencingDao_Impl.runGet(placeId, this, _c));
   }

   /**
    * Binds placeId to the only placeholder and resolves every column index by name up front,
    * throwing if a column is absent from the result. It then maps at most the first row into a
    * Place, using the DAO's converter for bssids.
    */
   private static final Place get$lambda$8(String _sql, String $placeId, GeofencingDao_Impl this$0, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         Place _result;
         try {
            // SQLite placeholders are numbered from 1, not 0.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, $placeId);
            int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
            int _columnIndexOfCallType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callType");
            int _columnIndexOfNotiType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiType");
            int _columnIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromUserId");
            int _columnIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toUserId");
            int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeName");
            int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
            int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
            int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
            int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
            int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestTime");
            int _columnIndexOfLastDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastDirection");
            int _columnIndexOfPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paused");
            int _columnIndexOfNotificationBlocking = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationBlocking");
            int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
            int _columnIndexOfBssids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bssids");
            // Stays null when step finds no row, which is how get reports a missing place.
            _result = null;
            // Only one step is taken, so any further matching rows are ignored.
            if (_stmt.step()) {
               String _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
               String _tmpCallType = _stmt.getText(_columnIndexOfCallType);
               String _tmpNotiType = _stmt.getText(_columnIndexOfNotiType);
               String _tmpFromUserId = _stmt.getText(_columnIndexOfFromUserId);
               String _tmpToUserId = _stmt.getText(_columnIndexOfToUserId);
               String _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
               double _tmpLat = _stmt.getDouble(_columnIndexOfLat);
               double _tmpLng = _stmt.getDouble(_columnIndexOfLng);
               // Integer columns are read as long and narrowed to int, and out-of-range values
               // wrap. For example, 4294967297 becomes 1.
               int _tmpRadius = (int)_stmt.getLong(_columnIndexOfRadius);
               String _tmpCycle = _stmt.getText(_columnIndexOfCycle);
               String _tmpRequestTime = _stmt.getText(_columnIndexOfRequestTime);
               String _tmpLastDirection = _stmt.getText(_columnIndexOfLastDirection);
               // paused and notificationBlocking stay plain ints, not booleans; whatever integer
               // is stored comes through unchanged.
               int _tmpPaused = (int)_stmt.getLong(_columnIndexOfPaused);
               int _tmpNotificationBlocking = (int)_stmt.getLong(_columnIndexOfNotificationBlocking);
               // ssid and bssids are the only columns checked for NULL here; every other column is
               // read directly.
               String _tmpSsid = _stmt.isNull(_columnIndexOfSsid) ? null : _stmt.getText(_columnIndexOfSsid);
               String _tmpBssidsJson;
               if (_stmt.isNull(_columnIndexOfBssids)) {
                  _tmpBssidsJson = null;
               } else {
                  _tmpBssidsJson = _stmt.getText(_columnIndexOfBssids);
               }

               // A NULL bssids column yields a null list instead of an empty one. Otherwise the
               // lazily fetched converter parses the JSON text.
               List<String> _tmpBssids = _tmpBssidsJson != null ? this$0.__converter().jsonToList(_tmpBssidsJson) : null;
               _result = new Place(_tmpPlaceId, _tmpCallType, _tmpNotiType, _tmpFromUserId, _tmpToUserId, _tmpPlaceName, _tmpLat, _tmpLng, _tmpRadius, _tmpCycle, _tmpRequestTime, _tmpLastDirection, _tmpPaused, _tmpNotificationBlocking, _tmpSsid, _tmpBssids);
            }
         } finally {
            // Closing in finally releases the statement even when reading a column or parsing JSON
            // throws.
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * Uses the same column mapping as the single-row read but loops over every row. An empty table
    * gives an empty list, never null.
    */
   private static final List getAll$lambda$7(String _sql, GeofencingDao_Impl this$0, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList<Place> _result;
         try {
            int _columnIndexOfPlaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeId");
            int _columnIndexOfCallType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "callType");
            int _columnIndexOfNotiType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiType");
            int _columnIndexOfFromUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromUserId");
            int _columnIndexOfToUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "toUserId");
            int _columnIndexOfPlaceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "placeName");
            int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
            int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
            int _columnIndexOfRadius = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "radius");
            int _columnIndexOfCycle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycle");
            int _columnIndexOfRequestTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requestTime");
            int _columnIndexOfLastDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastDirection");
            int _columnIndexOfPaused = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paused");
            int _columnIndexOfNotificationBlocking = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notificationBlocking");
            int _columnIndexOfSsid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ssid");
            int _columnIndexOfBssids = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bssids");
            _result = new ArrayList<>();
            while (_stmt.step()) {
               String _tmpPlaceId = _stmt.getText(_columnIndexOfPlaceId);
               String _tmpCallType = _stmt.getText(_columnIndexOfCallType);
               String _tmpNotiType = _stmt.getText(_columnIndexOfNotiType);
               String _tmpFromUserId = _stmt.getText(_columnIndexOfFromUserId);
               String _tmpToUserId = _stmt.getText(_columnIndexOfToUserId);
               String _tmpPlaceName = _stmt.getText(_columnIndexOfPlaceName);
               double _tmpLat = _stmt.getDouble(_columnIndexOfLat);
               double _tmpLng = _stmt.getDouble(_columnIndexOfLng);
               int _tmpRadius = (int)_stmt.getLong(_columnIndexOfRadius);
               String _tmpCycle = _stmt.getText(_columnIndexOfCycle);
               String _tmpRequestTime = _stmt.getText(_columnIndexOfRequestTime);
               String _tmpLastDirection = _stmt.getText(_columnIndexOfLastDirection);
               int _tmpPaused = (int)_stmt.getLong(_columnIndexOfPaused);
               int _tmpNotificationBlocking = (int)_stmt.getLong(_columnIndexOfNotificationBlocking);
               boolean _ssidIsNull = _stmt.isNull(_columnIndexOfSsid);
               // Declared inside the loop and reset to null, so a row with NULL bssids never
               // carries over the previous row's list.
               List<String> _tmpBssids = null;
               String _tmpSsid = _ssidIsNull ? null : _stmt.getText(_columnIndexOfSsid);
               String _tmpBssidsJson;
               if (_stmt.isNull(_columnIndexOfBssids)) {
                  _tmpBssidsJson = null;
               } else {
                  _tmpBssidsJson = _stmt.getText(_columnIndexOfBssids);
               }

               if (_tmpBssidsJson != null) {
                  _tmpBssids = this$0.__converter().jsonToList(_tmpBssidsJson);
               }

               _result.add(new Place(_tmpPlaceId, _tmpCallType, _tmpNotiType, _tmpFromUserId, _tmpToUserId, _tmpPlaceName, _tmpLat, _tmpLng, _tmpRadius, _tmpCycle, _tmpRequestTime, _tmpLastDirection, _tmpPaused, _tmpNotificationBlocking, _tmpSsid, _tmpBssids));
            }
         } finally {
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The SQL is built per call because the placeholder count equals placeIds.size(). For example,
    * three ids give IN (?,?,?), and an empty list gives IN ().
    */
   public int delete(List<String> placeIds) {
      Intrinsics.checkNotNullParameter(placeIds, "placeIds");
      StringBuilder builder = new StringBuilder();
      builder.append("DELETE FROM geofencing WHERE placeId IN (");
      StringUtil.appendPlaceholders(builder, placeIds.size());
      builder.append(")");
      String _sql = builder.toString();
      Intrinsics.checkNotNullExpressionValue(_sql, "toString(...)");
      // QueryDispatcher receives selector 0, the built SQL and the id list. The boxed change count
      // comes back and is unboxed to int.
      return ((Number)DBUtil.performBlocking(this.__db, false, true, new QueryDispatcher(0, _sql, placeIds))).intValue();
   }

   /**
    * Binds each id in iteration order to positions 1 through n, matching the placeholders. It
    * executes the statement once and returns the number of changed rows as reported by
    * getTotalChangedRows.
    */
   private static final int delete$lambda$10(String $_sql, List $placeIds, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare($_sql);
         try {
            Iterator _iterator = $placeIds.iterator();
            int _argIndex = 1;
            while (_iterator.hasNext()) {
               _stmt.bindText(_argIndex, (String)_iterator.next());
               _argIndex++;
            }

            // A single step executes the DELETE; its boolean result is ignored because a DELETE
            // returns no rows.
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   /**
    * The delete adapter applies its statement to each Place in the array on this connection; Unit
    * is returned because the worker must yield a value.
    */
   private static final Unit delete$lambda$4(GeofencingDao_Impl this$0, Place[] $geofencing, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      this$0.__deleteAdapterOfGeofencingEntity.handleMultiple(_connection, $geofencing);
      return Unit.INSTANCE;
   }

   /**
    * Runs on the connection supplied by performBlocking, inside the write transaction opened
    * there.
    */
   private static final long insert$lambda$1(GeofencingDao_Impl this$0, Place $geofencing, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      return this$0.__insertAdapterOfGeofencingEntity.insertAndReturnId(_connection, $geofencing);
   }

   private static final Unit insert$lambda$2(GeofencingDao_Impl this$0, Place[] $geofencing, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      this$0.__insertAdapterOfGeofencingEntity.insert(_connection, $geofencing);
      return Unit.INSTANCE;
   }

   /**
    * The update adapter matches and rewrites the row for this Place; the number of rows it reports
    * is not passed back.
    */
   private static final Unit update$lambda$5(GeofencingDao_Impl this$0, Place $geofencing, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      this$0.__updateAdapterOfGeofencingEntity.handle(_connection, $geofencing);
      return Unit.INSTANCE;
   }

   /**
    * Looks up the JsonListConverter instance registered on the database. A missing registration
    * fails here with IllegalStateException, rather than later as a NullPointerException during a
    * read or write.
    */
   private static final JsonListConverter __converter$lambda$0(RoomDatabase database) {
      Object typeConverter = database.getTypeConverter(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
      if (typeConverter == null) {
         throw new IllegalStateException("Required value was null.");
      }
      return (JsonListConverter)typeConverter;
   }

   // Entry points used by the dispatcher lambda classes.
   public static Place runGet(String placeId, GeofencingDao_Impl dao, SQLiteConnection connection) {
      // Supplies the fixed query text, whose single placeholder get$lambda$8 fills with placeId.
      return get$lambda$8("SELECT * FROM geofencing WHERE placeId = ?", placeId, dao, connection);
   }

   public static Unit runUpdate(GeofencingDao_Impl dao, Place geofencing, SQLiteConnection connection) {
      return update$lambda$5(dao, geofencing, connection);
   }

   public static Unit runDeleteMultiple(GeofencingDao_Impl dao, Place[] geofencing, SQLiteConnection connection) {
      return delete$lambda$4(dao, geofencing, connection);
   }

   public static long runInsert(GeofencingDao_Impl dao, Place geofencing, SQLiteConnection connection) {
      return insert$lambda$1(dao, geofencing, connection);
   }

   public static List runGetAll(GeofencingDao_Impl dao, SQLiteConnection connection) {
      // Selects every column so the index lookups in getAll$lambda$7 find all sixteen names.
      return getAll$lambda$7("SELECT * FROM geofencing", dao, connection);
   }

   public static Unit runInsertMultiple(GeofencingDao_Impl dao, Place[] geofencing, SQLiteConnection connection) {
      return insert$lambda$2(dao, geofencing, connection);
   }

   /**
    * Takes the SQL already built by delete(List), since its placeholder count depends on the list
    * size.
    */
   public static int runDeleteByPlaceIds(String sql, List placeIds, SQLiteConnection connection) {
      return delete$lambda$10(sql, placeIds, connection);
   }

   /**
    * Makes the same lookup that the lazy initializer uses, without caching.
    */
   public static JsonListConverter createConverter(RoomDatabase database) {
      return __converter$lambda$0(database);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any throwable, checked or not, escapes without
      // wrapping. The RuntimeException return type lets callers write throw rethrow$(...) so the
      // compiler sees the path end.
      throw (T) thrown;
   }
}
