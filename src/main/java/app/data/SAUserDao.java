/*
 * Reads and writes two tables over a RoomDatabase: sa_users, which holds GroupUserEntity rows, and
 * sa_user_role, which holds GroupUserRoleEntity rows. Public instance methods wrap blocking work
 * in DBUtil.performBlocking and observable reads in FlowUtil.createFlow. Those blocks call public
 * static load and perform methods that fix the SQL and delegate to private helpers, each of which
 * prepares, binds, steps and closes one statement. The roles list of a role row is stored as text
 * and parsed by a JsonListConverter fetched lazily from the database, so both role readers depend
 * on that converter.
 */
package app.data;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import app.db.converter.JsonListConverter;
import app.entity.GroupUserEntity;
import app.entity.GroupUserRoleEntity;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

public final class SAUserDao implements StoreMarker {
   /**
    * Source of the connection passed to each static helper, and of the registered
    * JsonListConverter.
    */
   private final RoomDatabase __db;
   private final EntityInsertAdapter __insertAdapterOfSAGroupUserEntity;
   /**
    * Unlike the profile adapter, this one is built with the dao itself, so binding a role row can
    * reach this instance.
    */
   private final EntityInsertAdapter __insertAdapterOfSAGroupUserRoleEntity;
   // The converter is looked up from the database on first use.
   private final Lazy __converter;
   public static final UserConverterProvider Companion = new UserConverterProvider(null);

   public SAUserDao(RoomDatabase __db) {
      // The lazy lambda captures the constructor parameter, not the field, so setting __converter
      // before __db is harmless. The database is not asked for the converter until __converter()
      // is first called.
      this.__converter = LazyKt.lazy(() -> getConverter(__db));
      this.__db = __db;
      this.__insertAdapterOfSAGroupUserEntity = new UserProfileInsertAdapter();
      this.__insertAdapterOfSAGroupUserRoleEntity = new UserRoleInsertAdapter(this);
   }

   final JsonListConverter __converter() {
      // After a first successful call, every call returns the same converter. If getConverter
      // throws, no value is stored, so Kotlin's lazy runs the lookup again on the next call.
      return (JsonListConverter)this.__converter.getValue();
   }

   public void updateSAUserList(GroupUserEntity... userList) {
      // The method is named update, but the rows go through the profile adapter's insert statement
      // inside a write transaction.
      DBUtil.performBlocking(this.__db, false, true, _c -> SAUserDao.performUpdateSAUserList(this, userList, _c));
   }

   public void updateUserRoleList(GroupUserRoleEntity... userRoleList) {
      // Follows the same write path as updateSAUserList, but through the role adapter.
      DBUtil.performBlocking(this.__db, false, true, _c -> SAUserDao.performUpdateUserRoleList(this, userRoleList, _c));
   }

   public GroupUserEntity getSAUser(String userId) {
      // The dispatcher's result is cast unchecked to GroupUserEntity; a null result passes the
      // cast.
      return (GroupUserEntity) DBUtil.performBlocking(this.__db, true, false, new SingleArgQueryDispatcher(userId, 25));
   }

   public Flow getAllSAUsers() {
      // Watches only sa_users, so changes to role rows never re-emit this list.
      return FlowUtil.createFlow(this.__db, false, new String[]{"sa_users"}, _c -> SAUserDao.loadAllSAUsers(_c));
   }

   public Flow getAllRoles() {
      return FlowUtil.createFlow(this.__db, false, new String[]{"sa_user_role"}, _c -> SAUserDao.loadAllRoles(this, _c));
   }

   public Flow getUserRole(String userId) {
      // Emits a single row or null on each run, not a list. It re-runs on any change to
      // sa_user_role, including rows that belong to other users.
      return FlowUtil.createFlow(this.__db, false, new String[]{"sa_user_role"}, _c -> SAUserDao.loadUserRole(userId, this, _c));
   }

   public void deleteSAUser(String userId) {
      DBUtil.performBlocking(this.__db, false, true, new SingleArgQueryDispatcher(userId, 27));
   }

   public void deleteUserRole(String userId) {
      DBUtil.performBlocking(this.__db, false, true, new SingleArgQueryDispatcher(userId, 26));
   }

   public void deleteAll() {
      // The block deletes from sa_users only; role rows are left for deleteAllUserRole.
      DBUtil.performBlocking(this.__db, false, true, _c -> SAUserDao.performDeleteAll(_c));
   }

   public void deleteAllUserRole() {
      DBUtil.performBlocking(this.__db, false, true, _c -> SAUserDao.performDeleteAllUserRole(_c));
   }

   private static final JsonListConverter getConverter(RoomDatabase db) {
      // Asks Room for the JsonListConverter instance registered on this database. A null answer
      // becomes IllegalStateException, so a role read that reaches the converter fails until one
      // is registered.
      Object typeConverter = db.getTypeConverter(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
      if (typeConverter == null) {
         throw new IllegalStateException("Required value was null.");
      } else {
         return (JsonListConverter)typeConverter;
      }
   }

   private static final Unit runDeleteAll(String sql, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            _stmt.step();
         } finally {
            // Closed in finally, so a failed step still releases the statement.
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         // throw rethrow(...) tells the compiler this branch ends, while the exception reaches the
         // caller unwrapped.
         throw rethrow(undeclared);
      }

      return Unit.INSTANCE;
   }

   /**
    * Columns are located by name once, before stepping. userId is read without a null check.
    * familyName, givenName and imageUrl keep a SQL NULL as null, and a NULL age gives a null
    * Integer instead of zero. An empty table gives an empty list.
    */
   private static final List queryAllSAUsers(String sql, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfFamilyName = SQLiteStatementUtil.getColumnIndex(_stmt, "familyName");
            int _columnIndexOfGivenName = SQLiteStatementUtil.getColumnIndex(_stmt, "givenName");
            int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUrl");
            int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndex(_stmt, "age");
            _result = new ArrayList<>();

            while(_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpFamilyName;
               if (_stmt.isNull(_columnIndexOfFamilyName)) {
                  _tmpFamilyName = null;
               } else {
                  _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName);
               }

               String _tmpGivenName;
               if (_stmt.isNull(_columnIndexOfGivenName)) {
                  _tmpGivenName = null;
               } else {
                  _tmpGivenName = _stmt.getText(_columnIndexOfGivenName);
               }

               String _tmpImageUrl;
               if (_stmt.isNull(_columnIndexOfImageUrl)) {
                  _tmpImageUrl = null;
               } else {
                  _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
               }

               Integer _tmpAge;
               if (_stmt.isNull(_columnIndexOfAge)) {
                  _tmpAge = null;
               } else {
                  // The 64-bit value is narrowed to int, so ages outside int range wrap around: a
                  // stored 4294967297 reads back as 1.
                  _tmpAge = (int)_stmt.getLong(_columnIndexOfAge);
               }

               _result.add(new GroupUserEntity(_tmpUserId, _tmpFamilyName, _tmpGivenName, _tmpImageUrl, _tmpAge));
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
    * Uses the same row mapping as queryAllSAUsers but binds userId to the one placeholder and
    * reads only the first row. When no row matches, it returns null.
    */
   private static final GroupUserEntity querySAUser(String sql, String userId, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         GroupUserEntity _result;

         try {
            _stmt.bindText(1, userId);
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfFamilyName = SQLiteStatementUtil.getColumnIndex(_stmt, "familyName");
            int _columnIndexOfGivenName = SQLiteStatementUtil.getColumnIndex(_stmt, "givenName");
            int _columnIndexOfImageUrl = SQLiteStatementUtil.getColumnIndex(_stmt, "imageUrl");
            int _columnIndexOfAge = SQLiteStatementUtil.getColumnIndex(_stmt, "age");
            _result = null;
            if (_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpFamilyName;
               if (_stmt.isNull(_columnIndexOfFamilyName)) {
                  _tmpFamilyName = null;
               } else {
                  _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName);
               }

               String _tmpGivenName;
               if (_stmt.isNull(_columnIndexOfGivenName)) {
                  _tmpGivenName = null;
               } else {
                  _tmpGivenName = _stmt.getText(_columnIndexOfGivenName);
               }

               String _tmpImageUrl;
               if (_stmt.isNull(_columnIndexOfImageUrl)) {
                  _tmpImageUrl = null;
               } else {
                  _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl);
               }

               Integer _tmpAge;
               if (_stmt.isNull(_columnIndexOfAge)) {
                  _tmpAge = null;
               } else {
                  _tmpAge = (int)_stmt.getLong(_columnIndexOfAge);
               }

               _result = new GroupUserEntity(_tmpUserId, _tmpFamilyName, _tmpGivenName, _tmpImageUrl, _tmpAge);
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
    * userId, groupId and userStatus are read without null checks. roles is read as text and parsed
    * by the lazily fetched converter. A NULL roles column, or a converter that returns null,
    * throws IllegalStateException, which ends the whole query instead of skipping that row. For
    * example, with three rows where the second has NULL roles, no list is returned, only the
    * exception.
    */
   private static final List queryAllRoles(String sql, SAUserDao dao, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "groupId");
            int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "userStatus");
            int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
            _result = new ArrayList<>();

            while(_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
               String _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus);
               String _tmp;
               if (_stmt.isNull(_columnIndexOfRoles)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRoles);
               }

               List<String> _tmpRoles;
               if (_tmp != null) {
                  // The first row with non-null roles is where a missing converter registration
                  // first makes a role read fail.
                  _tmpRoles = dao.__converter().jsonToList(_tmp);
               } else {
                  _tmpRoles = null;
               }

               if (_tmpRoles == null) {
                  // The entity needs a non-null roles list, so null is rejected here instead of
                  // being passed to its constructor.
                  throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
               }

               _result.add(new GroupUserRoleEntity(_tmpUserId, _tmpGroupId, _tmpUserStatus, _tmpRoles));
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
    * Single-row form of queryAllRoles. If no row matches userId, it returns null without touching
    * the converter, but a matching row with NULL roles still throws.
    */
   private static final GroupUserRoleEntity queryUserRole(String sql, String userId, SAUserDao dao, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);
         GroupUserRoleEntity _result;

         try {
            _stmt.bindText(1, userId);
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(_stmt, "userId");
            int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndex(_stmt, "groupId");
            int _columnIndexOfUserStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "userStatus");
            int _columnIndexOfRoles = SQLiteStatementUtil.getColumnIndex(_stmt, "roles");
            _result = null;
            if (_stmt.step()) {
               String _tmpUserId = _stmt.getText(_columnIndexOfUserId);
               String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
               String _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus);
               String _tmp;
               if (_stmt.isNull(_columnIndexOfRoles)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.getText(_columnIndexOfRoles);
               }

               List<String> _tmpRoles;
               if (_tmp != null) {
                  _tmpRoles = dao.__converter().jsonToList(_tmp);
               } else {
                  _tmpRoles = null;
               }

               if (_tmpRoles == null) {
                  throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
               }

               _result = new GroupUserRoleEntity(_tmpUserId, _tmpGroupId, _tmpUserStatus, _tmpRoles);
            }
         } finally {
            _stmt.close();
         }

         return _result;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   private static final Unit runDeleteSAUser(String sql, String userId, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            _stmt.bindText(1, userId);
            // No changed-row count is read, so deleting an id that has no profile row returns
            // normally.
            _stmt.step();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return Unit.INSTANCE;
   }

   private static final Unit runDeleteUserRole(String sql, String userId, SQLiteConnection _connection) {
      try {
         SQLiteStatement _stmt = _connection.prepare(sql);

         try {
            _stmt.bindText(1, userId);
            // As with profiles, deleting an id that has no role row is silent.
            _stmt.step();
         } finally {
            _stmt.close();
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }

      return Unit.INSTANCE;
   }

   private static final Unit runUpdateSAUserList(SAUserDao dao, GroupUserEntity[] users, SQLiteConnection _connection) {
      // Forwards the whole array to the adapter on the caller's connection, so every row shares
      // the transaction opened by updateSAUserList.
      dao.__insertAdapterOfSAGroupUserEntity.insert(_connection, users);
      return Unit.INSTANCE;
   }

   private static final Unit runUpdateUserRoleList(SAUserDao dao, GroupUserRoleEntity[] roles, SQLiteConnection _connection) {
      dao.__insertAdapterOfSAGroupUserRoleEntity.insert(_connection, roles);
      return Unit.INSTANCE;
   }

   private static final Unit runDeleteAllUserRole(String sql, SQLiteConnection _connection) {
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

   public static Unit performDeleteSAUser(String userId, SQLiteConnection connection) {
      // Deletes from sa_users only; the same user's sa_user_role row stays until
      // performDeleteUserRole runs for that id.
      return runDeleteSAUser("DELETE FROM sa_users WHERE userId = ?", userId, connection);
   }

   public static GroupUserEntity loadSAUser(String userId, SQLiteConnection connection) {
      return querySAUser("SELECT * FROM sa_users WHERE userId = ?", userId, connection);
   }

   public static Unit performDeleteAll(SQLiteConnection connection) {
      return runDeleteAll("DELETE FROM sa_users", connection);
   }

   public static JsonListConverter createConverter(RoomDatabase db) {
      // Runs the lookup again on each call; it neither fills nor reads the dao's cached lazy
      // value.
      return getConverter(db);
   }

   public static GroupUserRoleEntity loadUserRole(String userId, SAUserDao dao, SQLiteConnection connection) {
      // The role loaders take the dao because parsing the roles column needs its converter; the
      // profile loaders do not.
      return queryUserRole("SELECT * FROM sa_user_role WHERE userId = ?", userId, dao, connection);
   }

   public static List loadAllSAUsers(SQLiteConnection connection) {
      return queryAllSAUsers("SELECT * FROM sa_users", connection);
   }

   public static Unit performDeleteUserRole(String userId, SQLiteConnection connection) {
      return runDeleteUserRole("DELETE FROM sa_user_role WHERE userId = ?", userId, connection);
   }

   public static List loadAllRoles(SAUserDao dao, SQLiteConnection connection) {
      return queryAllRoles("SELECT * FROM sa_user_role", dao, connection);
   }

   public static Unit performUpdateUserRoleList(SAUserDao dao, GroupUserRoleEntity[] roles, SQLiteConnection connection) {
      return runUpdateUserRoleList(dao, roles, connection);
   }

   public static Unit performDeleteAllUserRole(SQLiteConnection connection) {
      return runDeleteAllUserRole("DELETE FROM sa_user_role", connection);
   }

   public static Unit performUpdateSAUserList(SAUserDao dao, GroupUserEntity[] users, SQLiteConnection connection) {
      return runUpdateSAUserList(dao, users, connection);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site, so the cast is unchecked and erased
      // and the original throwable is thrown unchanged. The return type only exists so callers can
      // write throw rethrow(...).
      throw (T) thrown;
   }
}
