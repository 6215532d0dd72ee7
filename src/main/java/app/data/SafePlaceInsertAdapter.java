/*
 * Binds a SafePlaceEntity to an INSERT OR REPLACE on lba_safe_place. It keeps the SafePlaceDaoImpl
 * it was built with, so bind can use that DAO's converter to turn the bssids list into JSON text
 * before binding it.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.SafePlaceEntity;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SafePlaceInsertAdapter extends EntityInsertAdapter {
   /**
    * The DAO whose converter serializes bssids; it must be set before any bind call.
    */
   final SafePlaceDaoImpl dao;

   public SafePlaceInsertAdapter(SafePlaceDaoImpl safePlaceDao) {
      this.dao = safePlaceDao;
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `lba_safe_place` (`placeId`,`title`,`lat`,`lng`,`radius`,`address`,`lastUpdatedTime`,`isInside`,`ssid`,`bssids`) VALUES (?,?,?,?,?,?,?,?,?,?)";
   }

   public void bind(SQLiteStatement statement, SafePlaceEntity entity) {
      Intrinsics.checkNotNullParameter(statement, "statement");
      Intrinsics.checkNotNullParameter(entity, "entity");
      statement.bindText(1, entity.getPlaceId());
      statement.bindText(2, entity.getTitle());
      // lat and lng are bound as text, unlike the geofencing table, which reads them as doubles.
      statement.bindText(3, entity.getLat());
      statement.bindText(4, entity.getLng());
      statement.bindLong(5, entity.getRadius());
      String address = entity.getAddress();
      // address and ssid are nullable and bound as SQL NULL when absent; placeId and title are
      // bound directly.
      if (address == null) {
         statement.bindNull(6);
      } else {
         statement.bindText(6, address);
      }

      statement.bindLong(7, entity.getLastUpdatedTime());
      // isInside is bound as text.
      statement.bindText(8, entity.isInside());
      String ssid = entity.getSsid();
      if (ssid == null) {
         statement.bindNull(9);
      } else {
         statement.bindText(9, ssid);
      }

      List<String> bssids = entity.getBssids();
      // The converter decides the JSON form. If it returns null, the column gets NULL and the
      // early return skips the text bind.
      String bssidsJson = this.dao.__converter().listToJson(bssids);
      if (bssidsJson == null) {
         statement.bindNull(10);
         return;
      }

      statement.bindText(10, bssidsJson);
   }

   @Override
   public void bind(SQLiteStatement statement, Object entity) {
      this.bind(statement, (SafePlaceEntity)entity);
   }
}
