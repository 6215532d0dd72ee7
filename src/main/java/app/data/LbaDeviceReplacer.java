/*
 * Replaces all stored devices by deleting them first and inserting the given ones second, so the
 * new rows are not removed.
 */
package app.data;

import app.entity.LbaDeviceEntity;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public abstract class LbaDeviceReplacer {
   public static void clearAndInsertLbaDevices(LbaDeviceDao dao, LbaDeviceEntity... lbaDevices) {
      Intrinsics.checkNotNullParameter(lbaDevices, "lbaDevices");
      // A dao of any other LbaDeviceDao type throws ClassCastException here.
      LbaDeviceDaoImpl impl = (LbaDeviceDaoImpl) dao;
      impl.deleteAllLbaDevices();
      impl.insertLbaDevices(Arrays.copyOf(lbaDevices, lbaDevices.length));
   }
}
