/*
 * Stores and reads rows of the item_user_order table, each holding a userId, an order number and
 * an update time. Writes run through DBUtil.performBlocking on a writable transactional
 * connection, while getUserOrder returns a Flow that re-runs its query whenever Room sees
 * item_user_order change. Static *Lambda entry points forward to private *Body methods that own
 * statement preparation and cleanup. Plain inserts use the shared ItemUserOrderInsertAdapter,
 * while saveUserOrder hands its array to UserOrderUpdater.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.ItemUserOrderEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ItemUserOrderDao_Impl implements BatteryInfoDao {
   /**
    * Source of every connection this DAO uses; set once in the constructor.
    */
   private final RoomDatabase database;
   /**
    * Single adapter reused by every insert; its statement replaces rows on key conflict.
    */
   private final EntityInsertAdapter insertAdapter;
   public static final ItemUserOrderConverters Companion = new ItemUserOrderConverters(null);

   public ItemUserOrderDao_Impl(RoomDatabase database) {
      Intrinsics.checkNotNullParameter(database, "__db");
      this.database = database;
      this.insertAdapter = new ItemUserOrderInsertAdapter();
   }

   public void insert(ItemUserOrderEntity... order) {
      Intrinsics.checkNotNullParameter(order, "order");
      // The whole array is written inside one transaction, so a failure part-way leaves none of it
      // stored.
      DBUtil.performBlocking(this.database, false, true, new ItemShareDataCallback(this, order, 0));
   }

   public void deleteUserOrder(String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      // Kind 10 routes to deleteUserOrderLambda through SingleArgQueryDispatcher.
      DBUtil.performBlocking(this.database, false, true, new SingleArgQueryDispatcher(uid, 10));
   }

   public void saveUserOrder(ItemUserOrderEntity... orderData) {
      Intrinsics.checkNotNullParameter(orderData, "orderData");
      // Same transactional call as insert; the only difference is that ItemShareDataCallback gets
      // kind 1 instead of 0.
      DBUtil.performBlocking(this.database, false, true, new ItemShareDataCallback(this, orderData, 1));
   }

   public void deleteAll() {
      // Removes every order row in one writable transaction; an empty table is not an error.
      DBUtil.performBlocking(this.database, false, true, _c -> ItemUserOrderDao_Impl.deleteAllOrdersLambda(_c));
   }

   public Flow<List<ItemUserOrderEntity>> getUserOrder() {
      // Not transactional and keyed to the item_user_order table, so each write to that table
      // makes collectors receive a fresh full list.
      return FlowUtil.createFlow(this.database, false, new String[]{"item_user_order"}, _c -> ItemUserOrderDao_Impl.getUserOrderLambda(_c));
   }

   private static final Unit insertOrderBody(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, SQLiteConnection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      // The adapter binds and steps its INSERT OR REPLACE once per element; an empty array writes
      // nothing.
      dao.insertAdapter.insert(_connection, orders);
      return Unit.INSTANCE;
   }

   public static Unit insertOrderLambda(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, SQLiteConnection _connection) {
      return insertOrderBody(dao, orders, _connection);
   }

   private static final Unit deleteUserOrderBody(String sql, String uid, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         // Closing in the finally block releases the statement even if bindText or step throws.
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            // The uid fills the only placeholder, at index 1.
            _stmt.bindText(1, uid);
            // A single step finishes the DELETE; rows of other users are untouched, and no match
            // deletes nothing.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Checked and unchecked throwables alike propagate unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteUserOrderLambda(String uid, SQLiteConnection _connection) {
      return deleteUserOrderBody("DELETE FROM item_user_order WHERE userId = ?", uid, _connection);
   }

   private static final Unit deleteAllOrdersBody(String sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            // Nothing to bind; one step clears the table.
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteAllOrdersLambda(SQLiteConnection _connection) {
      return deleteAllOrdersBody("DELETE FROM item_user_order", _connection);
   }

   private static final List<ItemUserOrderEntity> getUserOrderBody(String sql, SQLiteConnection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         SQLiteStatement _stmt = _connection.prepare(sql);

         ArrayList rows;
         try {
            // Columns are located by name before stepping, so the loop does not depend on the
            // order SELECT * returns them in.
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfUserOrder = SQLiteStatementUtil.getColumnIndex(_stmt, "userOrder");
            int _columnIndexOfUpdatedTime = SQLiteStatementUtil.getColumnIndex(_stmt, "updatedTime");
            ArrayList _result = new ArrayList();

            // Every successful step adds one entity; no rows gives an empty list.
            while (_stmt.step()) {
               String userId = _stmt.getText(_columnIndexOfUserId);
               // The cast keeps only the low 32 bits of the stored order, so values beyond the int
               // range wrap.
               int userOrder = (int) _stmt.getLong(_columnIndexOfUserOrder);
               // updatedTime is read as a full 64-bit value with no null check.
               long updatedTime = _stmt.getLong(_columnIndexOfUpdatedTime);
               _result.add(new ItemUserOrderEntity(userId, userOrder, updatedTime));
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

   public static List getUserOrderLambda(SQLiteConnection _connection) {
      return getUserOrderBody("SELECT * FROM item_user_order", _connection);
   }

   private static final Unit saveOrderBody(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, SQLiteConnection connection) {
      // The connection is checked and then unused; UserOrderUpdater receives the DAO and a copy of
      // the array instead.
      Intrinsics.checkNotNullParameter(connection, "<unused var>");
      // Arrays.copyOf gives the updater a new array holding the same entity references.
      UserOrderUpdater.saveUserOrder(dao, Arrays.copyOf(orders, orders.length));
      return Unit.INSTANCE;
   }

   public static Unit saveOrderLambda(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, SQLiteConnection connection) {
      return saveOrderBody(dao, orders, connection);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, so the original throwable is rethrown as is; the
      // declared return type only lets callers write throw.
      throw (T) thrown;
   }
}
