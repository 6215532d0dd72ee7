package app.data;

import app.connection.ConnectionManager;
import app.connection.PackageUtils;
import app.entity.LocalUserEntity;
import app.flow.Flow2;
import app.navigation.NavigationAction;
import app.sync2.TextBindingAdapter;
import app.util.BitmapUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data access for the users table. Writes open a write transaction through runInDatabase and reads
 * run read-only; the list queries return a Flow2 tied to the "users" table.
 */
public final class LocalUserDao implements LocalPeopleEntityDao {
   private final ConnectionManager __db;
   private final W0.d_2 __insertAdapterOfLocalUserEntity;
   public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

   public LocalUserDao(ConnectionManager __db) {
      this.__db = __db;
      this.__insertAdapterOfLocalUserEntity = new LocalUserInsertAdapter();
   }

   public void insert(LocalUserEntity... userList) {
      BitmapUtils.runInDatabase(this.__db, false, true, new UserBatchDispatcher(this, userList, 1));
   }

   public void updateUserList(LocalUserEntity... userList) {
      BitmapUtils.runInDatabase(this.__db, false, true, new UserBatchDispatcher(this, userList, 0));
   }

   public void updateUser(LocalUserEntity user) {
      BitmapUtils.runInDatabase(this.__db, false, true, new NavigationAction(15, this, user));
   }

   public LocalUserEntity getUser(String userId) {
      return (LocalUserEntity) BitmapUtils.runInDatabase(this.__db, true, false, new QueryDispatcher2(userId, 18));
   }

   public Flow2 getAllUsers() {
      return PackageUtils.createFlow(this.__db, new String[]{"users"}, new ActionFunction(5));
   }

   public Flow2 getAllUserIds() {
      return PackageUtils.createFlow(this.__db, new String[]{"users"}, new ActionFunction(6));
   }

   public void deleteUser(String userId) {
      BitmapUtils.runInDatabase(this.__db, false, true, new QueryDispatcher2(userId, 17));
   }

   public void deleteAllUsers() {
      BitmapUtils.runInDatabase(this.__db, false, true, new ActionFunction(7));
   }

   /**
    * This backs updateUser but goes through the insert adapter, so an update uses the same write
    * path as insert.
    */
   private static final fc.y_2 runUpdateUser(LocalUserDao dao, LocalUserEntity user, d1.a _connection) {
      dao.__insertAdapterOfLocalUserEntity.insert(_connection, user);
      return fc.y_2.a;
   }

   /**
    * Maps every row of the query to a LocalUserEntity. Column indexes are looked up by name, so
    * the query may return the columns in any order. An empty table gives an empty list, never
    * null.
    */
   private static final List queryAllUsers(String sql, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfDisplayName = TextBindingAdapter.getColumnIndex(_stmt, "displayName");
            int _columnIndexOfImageUri = TextBindingAdapter.getColumnIndex(_stmt, "imageUri");
            _result = new ArrayList<>();

            while(_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpDisplayName = _stmt.J(_columnIndexOfDisplayName);
               String _tmpImageUri;
               // imageUri is the only column read with a null check; userId and displayName are
               // read as they are.
               if (_stmt.isNull(_columnIndexOfImageUri)) {
                  _tmpImageUri = null;
               } else {
                  _tmpImageUri = _stmt.J(_columnIndexOfImageUri);
               }

               _result.add(new LocalUserEntity(_tmpUserId, _tmpDisplayName, _tmpImageUri));
            }
         } finally {
            // The statement is closed in finally so it is released even when reading a row throws.
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Binds userId to the first placeholder before stepping. It reads at most one row and returns
    * null when no row matches.
    */
   private static final LocalUserEntity queryUser(String sql, String userId, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         LocalUserEntity _result;

         try {
            _stmt.r(1, userId);
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfDisplayName = TextBindingAdapter.getColumnIndex(_stmt, "displayName");
            int _columnIndexOfImageUri = TextBindingAdapter.getColumnIndex(_stmt, "imageUri");
            _result = null;
            if (_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpDisplayName = _stmt.J(_columnIndexOfDisplayName);
               String _tmpImageUri;
               if (_stmt.isNull(_columnIndexOfImageUri)) {
                  _tmpImageUri = null;
               } else {
                  _tmpImageUri = _stmt.J(_columnIndexOfImageUri);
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

   /**
    * Reads column 0 of each row. This relies on the query selecting userId as its only column.
    */
   private static final List queryAllUserIds(String sql, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         ArrayList _result;

         try {
            _result = new ArrayList<>();

            while(_stmt.Z()) {
               _result.add(_stmt.J(0));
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
    * The delete runs by stepping the statement once. The unit result is returned only after the
    * statement has been closed.
    */
   private static final fc.y_2 runDeleteUser(String sql, String userId, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);

         try {
            _stmt.r(1, userId);
            _stmt.Z();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return fc.y_2.a;
   }

   private static final fc.y_2 runDeleteAllUsers(String sql, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);

         try {
            _stmt.Z();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return fc.y_2.a;
   }

   private static final fc.y_2 runInsert(LocalUserDao dao, LocalUserEntity[] users, d1.a _connection) {
      dao.__insertAdapterOfLocalUserEntity.insert(_connection, users);
      return fc.y_2.a;
   }

   private static final fc.y_2 runUpdateUserList(LocalUserDao dao, LocalUserEntity[] users, d1.a _connection) {
      // Hands UserListUpdater a copy of the array, so changes it makes to the array do not reach
      // the caller's varargs array.
      UserListUpdater.updateUserList(dao, Arrays.copyOf(users, users.length));
      return fc.y_2.a;
   }

   public static List loadAllUserIds(d1.a connection) {
      return queryAllUserIds("SELECT userId FROM users", connection);
   }

   public static fc.y_2 performDeleteAllUsers(d1.a connection) {
      return runDeleteAllUsers("DELETE FROM users", connection);
   }

   public static fc.y_2 performUpdateUser(LocalUserDao dao, LocalUserEntity user, d1.a connection) {
      return runUpdateUser(dao, user, connection);
   }

   public static fc.y_2 performUpdateUserList(LocalUserDao dao, LocalUserEntity[] users, d1.a connection) {
      return runUpdateUserList(dao, users, connection);
   }

   public static List loadAllUsers(d1.a connection) {
      return queryAllUsers("SELECT * FROM users", connection);
   }

   public static LocalUserEntity loadUser(String userId, d1.a connection) {
      return queryUser("SELECT * FROM users WHERE userId = ?", userId, connection);
   }

   public static fc.y_2 performInsert(LocalUserDao dao, LocalUserEntity[] users, d1.a connection) {
      return runInsert(dao, users, connection);
   }

   public static fc.y_2 performDeleteUser(String userId, d1.a connection) {
      return runDeleteUser("DELETE FROM users WHERE userId = ?", userId, connection);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
