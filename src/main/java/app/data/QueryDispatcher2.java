package app.data;

import app.camera.CameraChangeListener;
import app.db.Connection;

// Routes a single-string DAO query to its handler, selected by kind.
public final class QueryDispatcher2 implements CameraChangeListener {
   /**
    * The selector; every value outside 0 to 27 falls through to the default branch, so it is never
    * rejected.
    */
   public final int kind;
   public final String arg;

   /**
    * The argument order is (arg, kind), which is the reverse of the field order; callers pass the
    * string first.
    */
   public QueryDispatcher2(String arg, int kind) {
      this.kind = kind;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object obj) {
      // Each case number is fixed by its callers. Renumbering a case silently runs a different DAO
      // statement.
      switch (this.kind) {
          // The callback receives an untyped Object. A non-Connection value fails here with
          // ClassCastException.
          case 0: return BatteryInfoDao_Impl.deleteBatteryLambda(this.arg, (Connection) obj);
          case 1: return BatteryInfoDao_Impl.getBatteryLambda(this.arg, (Connection) obj);
          case 2: return DeviceShareDataDaoImpl.runGetAllDeviceShareDataFromMe(this.arg, (Connection) obj);
          case 3: return DeviceShareDataDaoImpl.runGetAllDeviceShareDataToMe(this.arg, (Connection) obj);
          case 4: return ItemHistoryDaoImpl.getOldestHistoryStatement(this.arg, (Connection) obj);
          case 5: return ItemHistoryDaoImpl.deleteHistoryStatement(this.arg, (Connection) obj);
          case 6: return ItemHistorySyncStatusDao.deleteAllForDeviceBlock(this.arg, (Connection) obj);
          case 7: return ItemHistorySyncStatusDao.querySyncStatusList(this.arg, (Connection) obj);
          case 8: return ItemShareDataDaoImpl.queryAllFromMe(this.arg, (Connection) obj);
          case 9: return ItemShareDataDaoImpl.queryAllToMe(this.arg, (Connection) obj);
          case 10: return ItemUserOrderDao_Impl.deleteUserOrderLambda(this.arg, (Connection) obj);
          case 11: return DeviceDaoImpl.queryDeviceByIdStatement(this.arg, (Connection) obj);
          case 12: return DeviceDaoImpl.querySupportFeaturesOrNull(this.arg, (Connection) obj);
          case 13: return DeviceDaoImpl.deleteDeviceByIdStatement(this.arg, (Connection) obj);
          case 14: return DeviceDaoImpl.querySupportFeatures(this.arg, (Connection) obj);
          case 15: return DeviceDaoImpl.queryDevicesByUserId(this.arg, (Connection) obj);
          case 16: return DeviceDaoImpl.queryDevicesByModelId(this.arg, (Connection) obj);
          case 17: return LocalUserDao.runDeleteUser(this.arg, (Connection) obj);
          case 18: return LocalUserDao.queryUser(this.arg, (Connection) obj);
          case 19: return RepDeviceDao_Impl.getDeviceIdInConnection(this.arg, (Connection) obj);
          case 20: return ManageDeviceDao.deleteDeviceOrderStatement(this.arg, (Connection) obj);
          case 21: return ProductInfoDao.runGetByModelCode(this.arg, (Connection) obj);
          case 22: return RecommendedSafePlaceDaoImpl.queryRecommendedSafePlaceLocation(this.arg, (Connection) obj);
          case 23: return WeltaTroDaoImpl.queryConsentByContentId(this.arg, (Connection) obj);
          case 24: return WeltaTroDaoImpl.queryConsentsByContentId(this.arg, (Connection) obj);
          case 25: return SAUserDao.querySAUser(this.arg, (Connection) obj);
          case 26: return SAUserDao.runDeleteUserRole(this.arg, (Connection) obj);
          case 27: return SAUserDao.runDeleteSAUser(this.arg, (Connection) obj);
          // This is reached for 28 and for any other unmatched kind, including negative values.
          default: return UserOrderDaoImpl.removeUserOrder(this.arg, (Connection) obj);
      }
   }
}
