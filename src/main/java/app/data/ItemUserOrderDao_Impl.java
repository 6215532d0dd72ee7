package app.data;

import app.connection.ConnectionManager;
import app.connection.InsertAdapter;
import app.connection.PackageUtils;
import app.db.Connection;
import app.db.Resource;
import app.entity.ItemUserOrderEntity;
import app.find.search.SwitchFunction;
import app.flow.Flow2;
import app.sync2.TextBindingAdapter;
import app.transaction.TransactionHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements BatteryInfoDao even though it manages the item_user_order table.
 */
public final class ItemUserOrderDao_Impl implements BatteryInfoDao {
   private final ConnectionManager database;
   private final InsertAdapter insertAdapter;
   /**
    * Shared instance returning an empty converter list.
    */
   public static final ItemUserOrderConverters Companion = new ItemUserOrderConverters(null);

   public ItemUserOrderDao_Impl(ConnectionManager database) {
      Intrinsics.checkNotNullParameter(database, "__db");
      this.database = database;
      this.insertAdapter = new ItemUserOrderInsertAdapter();
   }

   public void insert(ItemUserOrderEntity... order) {
      Intrinsics.checkNotNullParameter(order, "order");
      // The trailing 0 selects the insert path in ItemShareDataCallback. Under OR REPLACE, an
      // order with an existing userId replaces that row.
      TransactionHelper.runInTransaction(this.database, false, true, new ItemShareDataCallback(this, order, 0));
   }

   public void deleteUserOrder(String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      // Kind 10 routes to deleteUserOrderLambda through QueryDispatcher2.
      TransactionHelper.runInTransaction(this.database, false, true, new QueryDispatcher2(uid, 10));
   }

   public void saveUserOrder(ItemUserOrderEntity... orderData) {
      Intrinsics.checkNotNullParameter(orderData, "orderData");
      // Kind 1 selects saveOrderLambda, which delegates to UserOrderUpdater inside the same
      // transaction.
      TransactionHelper.runInTransaction(this.database, false, true, new ItemShareDataCallback(this, orderData, 1));
   }

   public void deleteAll() {
      // The number 28 selects the handler inside SwitchFunction, and it must stay in step with
      // that class.
      TransactionHelper.runInTransaction(this.database, false, true, new SwitchFunction(28));
   }

   public Flow2<List<ItemUserOrderEntity>> getUserOrder() {
      // The flow re-runs its query whenever the item_user_order table is invalidated. The table
      // name must match the SQL text.
      return PackageUtils.createFlow(this.database, new String[]{"item_user_order"}, new SwitchFunction(27));
   }

   private static final Unit insertOrderBody(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, Connection _connection) {
      Intrinsics.checkNotNullParameter(_connection, "_connection");
      dao.insertAdapter.insert(_connection, orders);
      return Unit.INSTANCE;
   }

   public static Unit insertOrderLambda(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, Connection _connection) {
      return insertOrderBody(dao, orders, _connection);
   }

   /**
    * A single step is enough for DELETE; the number of affected rows is not returned.
    */
   private static final Unit deleteUserOrderBody(String sql, String uid, Connection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         Resource _stmt = _connection.prepare(sql);

         // The finally block closes the statement even when bind or step throws.
         try {
            ((Resource)_stmt).bindString(1, uid);
            ((Resource)_stmt).step();
         } finally {
            ((Resource)_stmt).close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Checked exceptions are rethrown unchanged, without being wrapped.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteUserOrderLambda(String uid, Connection _connection) {
      return deleteUserOrderBody("DELETE FROM item_user_order WHERE userId = ?", uid, _connection);
   }

   private static final Unit deleteAllOrdersBody(String sql, Connection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         Resource _stmt = _connection.prepare(sql);

         try {
            ((Resource)_stmt).step();
         } finally {
            ((Resource)_stmt).close();
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static Unit deleteAllOrdersLambda(Connection _connection) {
      return deleteAllOrdersBody("DELETE FROM item_user_order", _connection);
   }

   private static final List<ItemUserOrderEntity> getUserOrderBody(String sql, Connection _connection) {
      try {
         Intrinsics.checkNotNullParameter(_connection, "_connection");
         Resource _stmt = _connection.prepare(sql);

         ArrayList rows;
         try {
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfUserOrder = TextBindingAdapter.getColumnIndex(_stmt, "userOrder");
            int _columnIndexOfUpdatedTime = TextBindingAdapter.getColumnIndex(_stmt, "updatedTime");
            ArrayList _result = new ArrayList();

            while (_stmt.step()) {
               String userId = _stmt.getText(_columnIndexOfUserId);
               // userOrder is narrowed to int, so stored values outside the int range wrap around.
               int userOrder = (int) _stmt.getLong(_columnIndexOfUserOrder);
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

   public static List getUserOrderLambda(Connection _connection) {
      return getUserOrderBody("SELECT * FROM item_user_order", _connection);
   }

   /**
    * The connection is not used here. UserOrderUpdater drives its own DAO calls.
    */
   private static final Unit saveOrderBody(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, Connection connection) {
      Intrinsics.checkNotNullParameter(connection, "<unused var>");
      // A copy is passed so that the updater cannot alter the caller's array.
      UserOrderUpdater.saveUserOrder(dao, (ItemUserOrderEntity[]) Arrays.copyOf(orders, orders.length));
      return Unit.INSTANCE;
   }

   public static Unit saveOrderLambda(ItemUserOrderDao_Impl dao, ItemUserOrderEntity[] orders, Connection connection) {
      return saveOrderBody(dao, orders, connection);
   }

   // Rethrows any throwable without declaring it as checked.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Because of the unchecked cast, the original throwable propagates, checked or not. The
      // return type only lets callers write "throw".
      throw (T) thrown;
   }
}
