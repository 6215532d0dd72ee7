/*
 * Binds a HistoryEntry to an INSERT OR REPLACE on the history table, so a row that conflicts on a
 * unique key is replaced rather than rejected. Each bind position follows the column list in
 * createQuery one to one.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.HistoryEntry;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryInsertAdapter extends EntityInsertAdapter {
   @Override
   public String createQuery() {
      // nullif(?, 0) writes NULL instead of 0 for id. For example, an entry with id 0 is inserted
      // with a NULL id, while id 7 is written as 7.
      return "INSERT OR REPLACE INTO `history` (`id`,`historyType`,`userId`,`userName`,`deviceId`,`deviceName`,`fromNode`,`timeStamp`,`tabType`,`units`,`geofenceLocation`,`isSocialId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
   }

   public void bind(SQLiteStatement statement, HistoryEntry entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindLong(1, entity.getId());
      statement.bindText(2, entity.getHistoryType());
      statement.bindText(3, entity.getUserId());
      statement.bindText(4, entity.getUserName());
      statement.bindText(5, entity.getDeviceId());
      statement.bindText(6, entity.getDeviceName());
      // fromNode is stored as an integer, 1 for true and 0 for false.
      statement.bindLong(7, (long)(entity.getFromNode() ? 1 : 0));
      statement.bindLong(8, entity.getTimeStamp());
      statement.bindText(9, entity.getTabType());
      // units and geofenceLocation are the only nullable fields, bound as SQL NULL when absent;
      // the other text fields are bound directly.
      String units = entity.getUnits();
      if (units == null) {
         statement.bindNull(10);
      } else {
         statement.bindText(10, units);
      }

      String geofenceLocation = entity.getGeofenceLocation();
      if (geofenceLocation == null) {
         statement.bindNull(11);
      } else {
         statement.bindText(11, geofenceLocation);
      }

      // isSocialId is bound as a number as returned, with no boolean conversion.
      statement.bindLong(12, entity.isSocialId());
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      this.bind(statement, (HistoryEntry)entity);
   }
}
