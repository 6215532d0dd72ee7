/*
 * Binds a RepDevice's userId and deviceId, in that order, to an INSERT OR REPLACE on rep_device. A
 * conflicting row is replaced rather than causing an error.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.RepDevice;
import kotlin.jvm.internal.Intrinsics;

public final class RepDeviceInsertAdapter extends EntityInsertAdapter {
   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `rep_device` (`userId`,`deviceId`) VALUES (?,?)";
   }

   public void bind(SQLiteStatement statement, RepDevice entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindText(1, entity.getUserId());
      statement.bindText(2, entity.getDeviceId());
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      this.bind(statement, (RepDevice)entity);
   }
}
