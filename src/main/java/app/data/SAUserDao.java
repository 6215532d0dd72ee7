package app.data;

import app.common.LazyReference;
import app.common.LazyValue;
import app.connection.ConnectionManager;
import app.connection.PackageUtils;
import app.db.converter.JsonListConverter;
import app.entity.GroupUserEntity;
import app.entity.GroupUserRoleEntity;
import app.flow.Flow2;
import app.sync2.TextBindingAdapter;
import app.nearby.ui.DispatchLambda;
import app.navigation.NavigationAction;
import app.util.BitmapUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the sa_users and sa_user_role tables. Writes run through runInDatabase in a
 * write transaction, and reads of the role list are Flow2s tied to "sa_user_role". Role lists are
 * stored as JSON text and turned back into lists by the JsonListConverter registered on the
 * database.
 */
public final class SAUserDao implements StoreMarker {
   private final ConnectionManager __db;
   private final W0.d_2 __insertAdapterOfSAGroupUserEntity;
   private final W0.d_2 __insertAdapterOfSAGroupUserRoleEntity;
   // The converter is looked up from the database on first use.
   private final LazyReference __converter;
   public static final UserConverterProvider Companion = new UserConverterProvider(null);

   public SAUserDao(ConnectionManager __db) {
      // The converter is only fetched on first use through the LazyValue. This means it can be
      // built before the database has a type converter to hand out, and queries that never read
      // roles never fetch it.
      this.__converter = new LazyValue(new ComponentEntry(__db, 2));
      this.__db = __db;
      this.__insertAdapterOfSAGroupUserEntity = new SAUserInsertAdapter();
      // The role insert adapter gets this DAO, which lets it use the same lazily fetched converter
      // to write the roles column.
      this.__insertAdapterOfSAGroupUserRoleEntity = new SAUserRoleInsertAdapter(this);
   }

   /**
    * The first call resolves the converter. It throws IllegalStateException if the database has no
    * JsonListConverter registered.
    */
   final JsonListConverter __converter() {
      return (JsonListConverter)this.__converter.getValue();
   }

   public void updateSAUserList(GroupUserEntity... userList) {
      BitmapUtils.runInDatabase(this.__db, false, true, new NavigationAction(22, this, userList));
   }

   public void updateUserRoleList(GroupUserRoleEntity... userRoleList) {
      BitmapUtils.runInDatabase(this.__db, false, true, new NavigationAction(21, this, userRoleList));
   }

   public GroupUserEntity getSAUser(String userId) {
      return (GroupUserEntity) BitmapUtils.runInDatabase(this.__db, true, false, new QueryDispatcher2(userId, 25));
   }

   public Flow2 getAllSAUsers() {
      return PackageUtils.createFlow(this.__db, new String[]{"sa_users"}, new ActionFunction(19));
   }

   public Flow2 getAllRoles() {
      return PackageUtils.createFlow(this.__db, new String[]{"sa_user_role"}, new DispatchLambda(this, 4));
   }

   public Flow2 getUserRole(String userId) {
      return PackageUtils.createFlow(this.__db, new String[]{"sa_user_role"}, new NavigationAction(20, userId, this));
   }

   public void deleteSAUser(String userId) {
      BitmapUtils.runInDatabase(this.__db, false, true, new QueryDispatcher2(userId, 27));
   }

   public void deleteUserRole(String userId) {
      BitmapUtils.runInDatabase(this.__db, false, true, new QueryDispatcher2(userId, 26));
   }

   public void deleteAll() {
      BitmapUtils.runInDatabase(this.__db, false, true, new ActionFunction(21));
   }

   public void deleteAllUserRole() {
      BitmapUtils.runInDatabase(this.__db, false, true, new ActionFunction(20));
   }

   /**
    * Asks the database for its JsonListConverter instance. A missing registration fails at once
    * and never returns null.
    */
   private static final JsonListConverter getConverter(ConnectionManager db) {
      Object typeConverter = db.getTypeConverter(uc.u_2.a.b(JsonListConverter.class));
      if (typeConverter == null) {
         throw new IllegalStateException("Required value was null.");
      } else {
         return (JsonListConverter)typeConverter;
      }
   }

   private static final fc.y_2 runDeleteAll(String sql, d1.a _connection) {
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

   /**
    * Maps all sa_users rows. Every column except userId may be null and stays null in the entity.
    */
   private static final List queryAllSAUsers(String sql, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfFamilyName = TextBindingAdapter.getColumnIndex(_stmt, "familyName");
            int _columnIndexOfGivenName = TextBindingAdapter.getColumnIndex(_stmt, "givenName");
            int _columnIndexOfImageUrl = TextBindingAdapter.getColumnIndex(_stmt, "imageUrl");
            int _columnIndexOfAge = TextBindingAdapter.getColumnIndex(_stmt, "age");
            _result = new ArrayList<>();

            while(_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpFamilyName;
               if (_stmt.isNull(_columnIndexOfFamilyName)) {
                  _tmpFamilyName = null;
               } else {
                  _tmpFamilyName = _stmt.J(_columnIndexOfFamilyName);
               }

               String _tmpGivenName;
               if (_stmt.isNull(_columnIndexOfGivenName)) {
                  _tmpGivenName = null;
               } else {
                  _tmpGivenName = _stmt.J(_columnIndexOfGivenName);
               }

               String _tmpImageUrl;
               if (_stmt.isNull(_columnIndexOfImageUrl)) {
                  _tmpImageUrl = null;
               } else {
                  _tmpImageUrl = _stmt.J(_columnIndexOfImageUrl);
               }

               Integer _tmpAge;
               if (_stmt.isNull(_columnIndexOfAge)) {
                  _tmpAge = null;
               } else {
                  // age is read as a long and narrowed to int. A stored value outside the int
                  // range wraps instead of failing.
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
    * Returns the one sa_users row for userId, or null when none matches. userId is bound as
    * parameter 1.
    */
   private static final GroupUserEntity querySAUser(String sql, String userId, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         GroupUserEntity _result;

         try {
            _stmt.r(1, userId);
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfFamilyName = TextBindingAdapter.getColumnIndex(_stmt, "familyName");
            int _columnIndexOfGivenName = TextBindingAdapter.getColumnIndex(_stmt, "givenName");
            int _columnIndexOfImageUrl = TextBindingAdapter.getColumnIndex(_stmt, "imageUrl");
            int _columnIndexOfAge = TextBindingAdapter.getColumnIndex(_stmt, "age");
            _result = null;
            if (_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpFamilyName;
               if (_stmt.isNull(_columnIndexOfFamilyName)) {
                  _tmpFamilyName = null;
               } else {
                  _tmpFamilyName = _stmt.J(_columnIndexOfFamilyName);
               }

               String _tmpGivenName;
               if (_stmt.isNull(_columnIndexOfGivenName)) {
                  _tmpGivenName = null;
               } else {
                  _tmpGivenName = _stmt.J(_columnIndexOfGivenName);
               }

               String _tmpImageUrl;
               if (_stmt.isNull(_columnIndexOfImageUrl)) {
                  _tmpImageUrl = null;
               } else {
                  _tmpImageUrl = _stmt.J(_columnIndexOfImageUrl);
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
    * Builds role entities from sa_user_role. The converter is resolved only when a row has a
    * non-null roles value, so an empty table never touches it.
    */
   private static final List queryAllRoles(String sql, SAUserDao dao, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         ArrayList _result;

         try {
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfGroupId = TextBindingAdapter.getColumnIndex(_stmt, "groupId");
            int _columnIndexOfUserStatus = TextBindingAdapter.getColumnIndex(_stmt, "userStatus");
            int _columnIndexOfRoles = TextBindingAdapter.getColumnIndex(_stmt, "roles");
            _result = new ArrayList<>();

            while(_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpGroupId = _stmt.J(_columnIndexOfGroupId);
               String _tmpUserStatus = _stmt.J(_columnIndexOfUserStatus);
               String _tmp;
               if (_stmt.isNull(_columnIndexOfRoles)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.J(_columnIndexOfRoles);
               }

               List<String> _tmpRoles;
               // A NULL roles column skips the converter and falls through to the non-null check
               // below.
               if (_tmp != null) {
                  _tmpRoles = dao.__converter().jsonToList(_tmp);
               } else {
                  _tmpRoles = null;
               }

               // roles must end up non-null: a NULL column, or a converter that returns null,
               // makes the whole query fail instead of yielding a partial list.
               if (_tmpRoles == null) {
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
    * Single-row form of queryAllRoles with the same roles rule. It returns null when no row
    * matches userId, but throws if the matching row has NULL roles.
    */
   private static final GroupUserRoleEntity queryUserRole(String sql, String userId, SAUserDao dao, d1.a _connection) {
      try {
         d1.c_2 _stmt = _connection.e0(sql);
         GroupUserRoleEntity _result;

         try {
            _stmt.r(1, userId);
            int _columnIndexOfUserId = TextBindingAdapter.getColumnIndex(_stmt, "userId");
            int _columnIndexOfGroupId = TextBindingAdapter.getColumnIndex(_stmt, "groupId");
            int _columnIndexOfUserStatus = TextBindingAdapter.getColumnIndex(_stmt, "userStatus");
            int _columnIndexOfRoles = TextBindingAdapter.getColumnIndex(_stmt, "roles");
            _result = null;
            if (_stmt.Z()) {
               String _tmpUserId = _stmt.J(_columnIndexOfUserId);
               String _tmpGroupId = _stmt.J(_columnIndexOfGroupId);
               String _tmpUserStatus = _stmt.J(_columnIndexOfUserStatus);
               String _tmp;
               if (_stmt.isNull(_columnIndexOfRoles)) {
                  _tmp = null;
               } else {
                  _tmp = _stmt.J(_columnIndexOfRoles);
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

   /**
    * Deletes by userId from sa_users only. Role rows for that user are removed separately through
    * deleteUserRole.
    */
   private static final fc.y_2 runDeleteSAUser(String sql, String userId, d1.a _connection) {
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

   private static final fc.y_2 runDeleteUserRole(String sql, String userId, d1.a _connection) {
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

   /**
    * updateSAUserList writes through the insert adapter, so updating and inserting share one path.
    */
   private static final fc.y_2 runUpdateSAUserList(SAUserDao dao, GroupUserEntity[] users, d1.a _connection) {
      dao.__insertAdapterOfSAGroupUserEntity.insert(_connection, users);
      return fc.y_2.a;
   }

   private static final fc.y_2 runUpdateUserRoleList(SAUserDao dao, GroupUserRoleEntity[] roles, d1.a _connection) {
      dao.__insertAdapterOfSAGroupUserRoleEntity.insert(_connection, roles);
      return fc.y_2.a;
   }

   /**
    * Clears sa_user_role only. deleteAll clears sa_users and leaves the roles in place.
    */
   private static final fc.y_2 runDeleteAllUserRole(String sql, d1.a _connection) {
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

   public static fc.y_2 performDeleteSAUser(String userId, d1.a connection) {
      return runDeleteSAUser("DELETE FROM sa_users WHERE userId = ?", userId, connection);
   }

   public static GroupUserEntity loadSAUser(String userId, d1.a connection) {
      return querySAUser("SELECT * FROM sa_users WHERE userId = ?", userId, connection);
   }

   public static fc.y_2 performDeleteAll(d1.a connection) {
      return runDeleteAll("DELETE FROM sa_users", connection);
   }

   public static JsonListConverter createConverter(ConnectionManager db) {
      return getConverter(db);
   }

   public static GroupUserRoleEntity loadUserRole(String userId, SAUserDao dao, d1.a connection) {
      return queryUserRole("SELECT * FROM sa_user_role WHERE userId = ?", userId, dao, connection);
   }

   public static List loadAllSAUsers(d1.a connection) {
      return queryAllSAUsers("SELECT * FROM sa_users", connection);
   }

   public static fc.y_2 performDeleteUserRole(String userId, d1.a connection) {
      return runDeleteUserRole("DELETE FROM sa_user_role WHERE userId = ?", userId, connection);
   }

   public static List loadAllRoles(SAUserDao dao, d1.a connection) {
      return queryAllRoles("SELECT * FROM sa_user_role", dao, connection);
   }

   public static fc.y_2 performUpdateUserRoleList(SAUserDao dao, GroupUserRoleEntity[] roles, d1.a connection) {
      return runUpdateUserRoleList(dao, roles, connection);
   }

   public static fc.y_2 performDeleteAllUserRole(d1.a connection) {
      return runDeleteAllUserRole("DELETE FROM sa_user_role", connection);
   }

   public static fc.y_2 performUpdateSAUserList(SAUserDao dao, GroupUserEntity[] users, d1.a connection) {
      return runUpdateSAUserList(dao, users, connection);
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
