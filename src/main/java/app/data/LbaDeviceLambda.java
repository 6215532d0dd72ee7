/*
 * Bundles a device DAO, an entity array and a kind into one connection callback. invoke picks the
 * static LbaDeviceDaoImpl entry point by kind and passes the received SQLiteConnection through.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import app.entity.LbaDeviceEntity;
import kotlin.jvm.functions.Function1;

public final class LbaDeviceLambda implements Function1 {
   public final int kind;
   public final LbaDeviceDaoImpl owner;
   public final LbaDeviceEntity[] devices;

   public LbaDeviceLambda(LbaDeviceDaoImpl owner, LbaDeviceEntity[] devices, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.devices = devices;
   }

   @Override
   public final Object invoke(Object obj) {
      // Kind 0 selects clear-and-insert; every other kind, negative ones included, falls to plain
      // insert.
      switch (this.kind) {
          case 0: return LbaDeviceDaoImpl.runClearAndInsertLbaDevices(this.owner, this.devices, (SQLiteConnection) obj);
          default: return LbaDeviceDaoImpl.runInsertLbaDevices(this.owner, this.devices, (SQLiteConnection) obj);
      }
   }
}
