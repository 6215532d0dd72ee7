/*
 * A function object called with a Connection; it passes its owner DAO and entity array to one of
 * two ManagedDataDao bridges, chosen by kind.
 */
package app.data;

import app.entity.ManageDeviceEntity;
import functions.CameraChangeListener;
import sql.Connection;

public final class ManagedDataTransaction implements CameraChangeListener {
    public final int kind;
    public final ManagedDataDao owner;
    public final ManageDeviceEntity[] entities;

    public ManagedDataTransaction(ManagedDataDao managedDataDao, ManageDeviceEntity[] manageDeviceEntityArr, int kind) {
        this.kind = kind;
        this.owner = managedDataDao;
        this.entities = manageDeviceEntityArr;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 calls runInsertAndSyncFavorites, and every other value falls through to
        // runInsertManagedData, not only 1. The argument must be a Connection.
        switch (this.kind) {
            case 0: {
                ManageDeviceEntity[] devices = this.entities;
                Connection c = (Connection) obj;
                return ManagedDataDao.runInsertAndSyncFavorites(this.owner, devices, c);
            }
            default: {
                ManageDeviceEntity[] devices2 = this.entities;
                Connection c2 = (Connection) obj;
                return ManagedDataDao.runInsertManagedData(this.owner, devices2, c2);
            }
        }
    }
}
