/*
 * Captures a hash id, a row kind and a user id, and when invoked with a Connection forwards all
 * three to DeviceShareDataDaoImpl.lookupId, returning its result.
 */
package app.data;

import app.camera.CameraChangeListener;
import app.db.Connection;

public final class HashLookupLambda implements CameraChangeListener {
   public final int rowKind;
   public final String hashId;
   public final String uid;

   public HashLookupLambda(int rowKind, String hashId, String uid) {
      this.rowKind = rowKind;
      this.hashId = hashId;
      this.uid = uid;
   }

   @Override
   public final Object invoke(Object obj) {
      return DeviceShareDataDaoImpl.lookupId(this.hashId, this.rowKind, this.uid, (Connection) obj);
   }
}
