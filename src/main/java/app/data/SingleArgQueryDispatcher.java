/*
 * Lets many DAOs share one Function1 class for queries that take a single String argument and a
 * connection. Each instance stores the argument and an integer kind; invoke switches on the kind,
 * casts its input to SQLiteConnection and returns whatever the selected static handler returns.
 * Kinds 0 to 27 each name one handler, and any other value, negative ones included, falls to the
 * default branch.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

// Routes a single-string DAO query to its handler, selected by kind.
public final class SingleArgQueryDispatcher implements Function1 {
   /**
    * Selector for the switch in invoke, fixed at construction; for example the battery DAO passes
    * 0 and 1 and the user order DAO passes 10.
    */
   public final int kind;
   /**
    * Passed unchanged as the first argument to whichever handler the kind selects.
    */
   public final String arg;

   public SingleArgQueryDispatcher(String arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object obj) {
      // The case numbers act as a shared contract: renumbering one breaks every caller that passes
      // it.
      switch (this.kind) {
          // The callback receives an untyped Object. A non-SQLiteConnection value fails here with
          // ClassCastException.
          case 0: return BatteryInfoDao_Impl.deleteBatteryLambda(this.arg, (SQLiteConnection) obj);
          // Kind 1 is the battery read; its List result is returned as Object and cast by the
          // caller.
          case 1: return BatteryInfoDao_Impl.getBatteryLambda(this.arg, (SQLiteConnection) obj);
          case 2: return DeviceShareDataDaoImpl.runGetAllDeviceShareDataFromMe(this.arg, (SQLiteConnection) obj);
          case 3: return DeviceShareDataDaoImpl.runGetAllDeviceShareDataToMe(this.arg, (SQLiteConnection) obj);
          case 4: return ItemHistoryDaoImpl.getOldestHistoryStatement(this.arg, (SQLiteConnection) obj);
          case 5: return ItemHistoryDaoImpl.deleteHistoryStatement(this.arg, (SQLiteConnection) obj);
          case 6: return ItemHistorySyncStatusDao.runDeleteAllSyncStatusForDevice(this.arg, (SQLiteConnection) obj);
          case 7: return ItemHistorySyncStatusDao.runGetSyncStatusList(this.arg, (SQLiteConnection) obj);
          case 8: return ItemShareDataDaoImpl.queryAllFromMe(this.arg, (SQLiteConnection) obj);
          case 9: return ItemShareDataDaoImpl.queryAllToMe(this.arg, (SQLiteConnection) obj);
          // Kind 10 serves ItemUserOrderDao_Impl.deleteUserOrder.
          case 10: return ItemUserOrderDao_Impl.deleteUserOrderLambda(this.arg, (SQLiteConnection) obj);
          case 11: return DeviceDaoImpl.runGetDevice(this.arg, (SQLiteConnection) obj);
          case 12: return DeviceDaoImpl.runGetSupportFeaturesAsFlow(this.arg, (SQLiteConnection) obj);
          case 13: return DeviceDaoImpl.runDeleteDevice(this.arg, (SQLiteConnection) obj);
          case 14: return DeviceDaoImpl.runGetSupportFeatures(this.arg, (SQLiteConnection) obj);
          case 15: return DeviceDaoImpl.runGetDevicesWithUserId(this.arg, (SQLiteConnection) obj);
          case 16: return DeviceDaoImpl.runGetDevicesWithModelId(this.arg, (SQLiteConnection) obj);
          case 17: return LocalUserDao.performDeleteUser(this.arg, (SQLiteConnection) obj);
          case 18: return LocalUserDao.loadUser(this.arg, (SQLiteConnection) obj);
          case 19: return RepDeviceDao_Impl.getRepDevice$lambda$5(this.arg, (SQLiteConnection) obj);
          case 20: return ManageDeviceDao.deleteDeviceOrderStatement(this.arg, (SQLiteConnection) obj);
          case 21: return ProductInfoDao.runGetByModelCode(this.arg, (SQLiteConnection) obj);
          case 22: return RecommendedSafePlaceDaoImpl.runGetRecommendedSafePlaceLocation(this.arg, (SQLiteConnection) obj);
          case 23: return WeltaTroDaoImpl.queryConsentByContentId(this.arg, (SQLiteConnection) obj);
          case 24: return WeltaTroDaoImpl.queryConsentsByContentId(this.arg, (SQLiteConnection) obj);
          case 25: return SAUserDao.loadSAUser(this.arg, (SQLiteConnection) obj);
          case 26: return SAUserDao.performDeleteUserRole(this.arg, (SQLiteConnection) obj);
          case 27: return SAUserDao.performDeleteSAUser(this.arg, (SQLiteConnection) obj);
          // Any kind outside 0 to 27, such as 28 or -1, reaches removeUserOrder rather than
          // raising an error.
          default: return UserOrderDaoImpl.removeUserOrder(this.arg, (SQLiteConnection) obj);
      }
   }
}
