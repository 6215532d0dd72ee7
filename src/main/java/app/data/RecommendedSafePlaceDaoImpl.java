/*
 * Stores, prunes and reads rows of the recommended_safe_place_location table, each mapped to an
 * entity holding a time, lat, lng and hashId. Public methods pass function objects to
 * DBUtil.performBlocking, which later calls the static run methods with an open connection. Writes
 * use readOnly false and inTransaction true, while the read uses readOnly true with no
 * transaction. The run methods supply the fixed SQL, and the private execute methods prepare,
 * bind, step and close the statement. Inserts go through the adapter owned by the instance, so
 * that run method receives the DAO itself.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import app.entity.RecommendedSafePlaceLocationEntity;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

public final class RecommendedSafePlaceDaoImpl implements RecommendedSafePlaceDao {
   private final RoomDatabase db;
   /**
    * Created once in the constructor and reused for every batch that
    * addRecommendedSafePlaceLocation passes in.
    */
   private final EntityInsertAdapter insertAdapterOfRecommendedSafePlaceLocationEntity;
   public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

   public RecommendedSafePlaceDaoImpl(RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.db = __db;
      this.insertAdapterOfRecommendedSafePlaceLocationEntity = new SafePlaceLocationInsertAdapter();
   }

   public void addRecommendedSafePlaceLocation(RecommendedSafePlaceLocationEntity... safePlaceLocation) {
      Intrinsics.checkNotNullParameter(safePlaceLocation, "safePlaceLocation");
      // All given locations are inserted inside one write transaction, so a failure rolls back the
      // whole batch.
      DBUtil.performBlocking(this.db, false, true, _c -> RecommendedSafePlaceDaoImpl.runAddRecommendedSafePlaceLocation(this, safePlaceLocation, _c));
   }

   public void deleteRecommendedSafePlaceLocation(long time) {
      // The time value is captured by the lambda and bound as the cutoff in
      // executeDeleteRecommendedSafePlaceLocation.
      DBUtil.performBlocking(this.db, false, true, _c -> RecommendedSafePlaceDaoImpl.runDeleteRecommendedSafePlaceLocation(time, _c));
   }

   public List<RecommendedSafePlaceLocationEntity> getRecommendedSafePlaceLocation(String hashId) {
      Intrinsics.checkNotNullParameter(hashId, "hashId");
      // The hash id travels in a SingleArgQueryDispatcher with a fixed code. The cast is needed
      // because performBlocking returns a general object.
      return (List) DBUtil.performBlocking(this.db, true, false, new SingleArgQueryDispatcher(hashId, 22));
   }

   // Entry points called by the function objects passed to the database helpers.
   public static Unit runDeleteRecommendedSafePlaceLocation(long time, SQLiteConnection _connection) {
      // The comparison is strict. With time 1000, a row at 999 is deleted and a row at 1000 is
      // kept.
      return executeDeleteRecommendedSafePlaceLocation("DELETE FROM recommended_safe_place_location WHERE time < ? ",
              time, _connection);
   }

   public static Unit runAddRecommendedSafePlaceLocation(RecommendedSafePlaceDaoImpl impl, RecommendedSafePlaceLocationEntity[] safePlaceLocation, SQLiteConnection _connection) {
      // The DAO is passed so this static method can reach the instance's insert adapter.
      return executeAddRecommendedSafePlaceLocation(impl, safePlaceLocation, _connection);
   }

   public static List runGetRecommendedSafePlaceLocation(String hashId, SQLiteConnection _connection) {
      // Matches hashId by exact equality and returns every matching row.
      return executeGetRecommendedSafePlaceLocation("SELECT * FROM recommended_safe_place_location WHERE hashId =?",
              hashId, _connection);
   }

   private static final Unit executeAddRecommendedSafePlaceLocation(RecommendedSafePlaceDaoImpl impl, RecommendedSafePlaceLocationEntity[] safePlaceLocation, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The whole array goes to the adapter in one call, on the connection of the surrounding
      // transaction.
      impl.insertAdapterOfRecommendedSafePlaceLocationEntity.insert(_connection, safePlaceLocation);
      return Unit.INSTANCE;
   }

   private static final Unit executeDeleteRecommendedSafePlaceLocation(String _sql, long time, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         try {
            // The cutoff is bound at index 1, the only placeholder. A cutoff below every stored
            // time deletes nothing.
            _stmt.bindLong(1, time);
            _stmt.step();
         } finally {
            _stmt.close();
         }
         return Unit.INSTANCE;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   private static final List executeGetRecommendedSafePlaceLocation(String _sql, String hashId, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(_sql);
         ArrayList _result;
         try {
            // The hash id must be bound before stepping, because stepping runs the query with the
            // values bound at that moment.
            _stmt.bindText(1, hashId);
            int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndex(_stmt, "time");
            int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndex(_stmt, "lat");
            int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndex(_stmt, "lng");
            int _columnIndexOfHashId = SQLiteStatementUtil.getColumnIndex(_stmt, "hashId");
            // The list is created before the loop, so an unknown hashId yields an empty list
            // rather than null.
            _result = new ArrayList<>();
            while (_stmt.step()) {
               // time is read as a long, while lat and lng are read back as text, matching the
               // String parameters of the entity constructor.
               long _tmpTime = _stmt.getLong(_columnIndexOfTime);
               String _tmpLat = _stmt.getText(_columnIndexOfLat);
               String _tmpLng = _stmt.getText(_columnIndexOfLng);
               String _tmpHashId = _stmt.getText(_columnIndexOfHashId);
               _result.add(new RecommendedSafePlaceLocationEntity(_tmpTime, _tmpLat, _tmpLng, _tmpHashId));
            }
         } finally {
            // Closing in finally releases the statement even if reading a row throws.
            _stmt.close();
         }
         return _result;
      } catch (Throwable _thrown) {
         throw sneakyThrow(_thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast has no runtime effect, so any throwable from prepare, bind or step
      // propagates as the same object without wrapping.
      throw (T) thrown;
   }
}
