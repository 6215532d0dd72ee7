/*
 * Maps LocalUserEntity rows of the users table to and from SQLite. Each public instance method
 * hands a block either to DBUtil.performBlocking or to FlowUtil.createFlow. Those blocks call the
 * public static load and perform methods, which fix the SQL text and delegate to a private helper
 * that prepares, binds, steps and closes one statement. Entity writes go through the single insert
 * adapter held by the instance, while reads and deletes prepare statements directly.
 */
package app.data;

import kotlin.Unit;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import app.entity.LocalUserEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data access for the users table. Writes open a write transaction through runInDatabase and reads
 * run read-only; the list queries return a Flow tied to the "users" table.
 */
public final class LocalUserDao implements LocalPeopleEntityDao {
   /**
    * Supplies the connection that each static helper receives inside the block given to
    * performBlocking or createFlow.
    */
   private final RoomDatabase __db;
   /**
    * Created once per dao and shared by insert, updateUser and the batch path, so all entity
    * writes bind through the same adapter.
    */
   private final EntityInsertAdapter __insertAdapterOfLocalUserEntity;
   public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

   public LocalUserDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfLocalUserEntity = new UserRowInsertAdapter();
   }

   public void insert(LocalUserEntity... userList) {
      // insert and updateUserList build the same dispatcher type over the varargs array and differ
      // only in its last argument.
      DBUtil.performBlocking(this.__db, false, true, new UserBatchDispatcher(this, userList, 1));
   }

   public void updateUserList(LocalUserEntity... userList) {
      DBUtil.performBlocking(this.__db, false, true, new UserBatchDispatcher(this, userList, 0));
   }

   public void updateUser(LocalUserEntity user) {
      // The block ends in runUpdateUser, which writes through the insert adapter rather than an
      // update statement, so the row is stored by whatever statement that adapter prepares.
      DBUtil.performBlocking(this.__db, false, true, _c -> LocalUserDao.performUpdateUser(this, user, _c));
   }

   public LocalUserEntity getUser(String userId) {
      // The dispatcher's result is cast unchecked to LocalUserEntity; a null result passes the
      // cast and is returned as is.
      return (LocalUserEntity) DBUtil.performBlocking(this.__db, true, false, new SingleArgQueryDispatcher(userId, 18));
   }

   public Flow getAllUsers() {
      // Room re-runs loadAllUsers whenever the users table is reported changed, so the Flow emits
      // a fresh full list after every write to that table.
      return FlowUtil.createFlow(this.__db, false, new String[]{"users"}, _c -> LocalUserDao.loadAllUsers(_c));
   }

   public Flow getAllUserIds() {
      // Watches the same table as getAllUsers, so a change to any column, such as displayName,
      // re-emits the id list even when no id changed.
      return FlowUtil.createFlow(this.__db, false, new String[]{"users"}, _c -> LocalUserDao.loadAllUserIds(_c));
   }

   public void deleteUser(String userId) {
      DBUtil.performBlocking(this.__db, false, true, new SingleArgQueryDispatcher(userId, 17));
   }

   public void deleteAllUsers() {
      DBUtil.performBlocking(this.__db, false, true, _c -> LocalUserDao.performDeleteAllUsers(_c));
   }

   private static final Unit runUpdateUser(LocalUserDao dao, LocalUserEntity user, SQLiteConnection _connection) {
      // Runs on the connection that performBlocking opened, so the write joins the transaction
      // started by updateUser.
      dao.__insertAdapterOfLocalUserEntity.insert(_connection, user);
      return Unit.INSTANCE;
   }

   /**
    * Column positions are looked up by name once before the loop, so SELECT * maps correctly
    * whatever the table's column order. userId and displayName are read with getText without a
    * null check, while a SQL NULL in imageUri becomes a Java null. An empty table yields an empty
    * list, never null.
    */
   private static final List queryAllUsers(String sql, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
            int _columnIndexOfImageUri = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUri");
            _result = new ArrayList<>();

            while(_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
               String _tmpImageUri;
               if (_stmt.isNull(_columnIndexOfImageUri)) {
                  _tmpImageUri = null;
               } else {
                  _tmpImageUri = _stmt.getText(_columnIndexOfImageUri);
               }

               _result.add(new LocalUserEntity(_tmpUserId, _tmpDisplayName, _tmpImageUri));
            }
         } finally {
            // Closing in finally releases the prepared statement even when step or a getter
            // throws.
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         // Written as throw rethrow(...) so the compiler sees that this branch ends, while the
         // original throwable, checked or not, reaches the caller unwrapped.
         throw rethrow(undeclared);
      }
   }

   /**
    * Binds userId to the one ? placeholder and reads at most the first row. If nothing matches,
    * _result stays null and null is returned; any further matching rows are ignored.
    */
   private static final LocalUserEntity queryUser(String sql, String userId, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         LocalUserEntity _result;

         try {
            _stmt.bindText(1, userId);
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndex(_stmt, "displayName");
            int _columnIndexOfImageUri = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUri");
            _result = null;
            if (_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName);
               String _tmpImageUri;
               if (_stmt.isNull(_columnIndexOfImageUri)) {
                  _tmpImageUri = null;
               } else {
                  _tmpImageUri = _stmt.getText(_columnIndexOfImageUri);
               }

               _result = new LocalUserEntity(_tmpUserId, _tmpDisplayName, _tmpImageUri);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private static final List queryAllUserIds(String sql, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         ArrayList _result;

         try {
            _result = new ArrayList<>();

            while(_stmt.step()) {
               // The SELECT names a single column, so each id is read from index 0 rather than
               // looked up by name.
               _result.add(_stmt.getText(0));
            }
         } finally {
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * One step is enough to run a DELETE. No changed-row count is read, so deleting an id that is
    * absent returns normally.
    */
   private static final Unit runDeleteUser(String sql, String userId, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            _stmt.bindText(1, userId);
            _stmt.step();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return Unit.INSTANCE;
   }

   private static final Unit runDeleteAllUsers(String sql, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            _stmt.step();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return Unit.INSTANCE;
   }

   private static final Unit runInsert(LocalUserDao dao, LocalUserEntity[] users, SQLiteConnection _connection) {
      dao.__insertAdapterOfLocalUserEntity.insert(_connection, users);
      return Unit.INSTANCE;
   }

   private static final Unit runUpdateUserList(LocalUserDao dao, LocalUserEntity[] users, SQLiteConnection _connection) {
      // Arrays.copyOf passes a fresh array, so anything UserListUpdater does to its array never
      // reaches the caller's varargs array.
      UserListUpdater.updateUserList(dao, Arrays.copyOf(users, users.length));
      return Unit.INSTANCE;
   }

   public static List loadAllUserIds(SQLiteConnection connection) {
      return queryAllUserIds("SELECT userId FROM users", connection);
   }

   public static Unit performDeleteAllUsers(SQLiteConnection connection) {
      return runDeleteAllUsers("DELETE FROM users", connection);
   }

   public static Unit performUpdateUser(LocalUserDao dao, LocalUserEntity user, SQLiteConnection connection) {
      return runUpdateUser(dao, user, connection);
   }

   public static Unit performUpdateUserList(LocalUserDao dao, LocalUserEntity[] users, SQLiteConnection connection) {
      return runUpdateUserList(dao, users, connection);
   }

   public static List loadAllUsers(SQLiteConnection connection) {
      return queryAllUsers("SELECT * FROM users", connection);
   }

   public static LocalUserEntity loadUser(String userId, SQLiteConnection connection) {
      return queryUser("SELECT * FROM users WHERE userId = ?", userId, connection);
   }

   public static Unit performInsert(LocalUserDao dao, LocalUserEntity[] users, SQLiteConnection connection) {
      return runInsert(dao, users, connection);
   }

   public static Unit performDeleteUser(String userId, SQLiteConnection connection) {
      return runDeleteUser("DELETE FROM users WHERE userId = ?", userId, connection);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so the cast is unchecked and erased,
      // and the throwable leaves as it came in. The method never returns normally.
      throw (T) thrown;
   }
}
