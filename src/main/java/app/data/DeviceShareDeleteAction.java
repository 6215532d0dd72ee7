/*
 * Block handed to DBUtil.performBlocking that carries the three delete keys, from user, to user
 * and device, and sends them to one of two DAOs' delete bridges, chosen by kind.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class DeviceShareDeleteAction implements Function1 {
    /**
     * 0 routes to DeviceShareDataDaoImpl.runDelete. Any other value routes to
     * ItemShareDataDaoImpl.deleteByUsersAndDevice.
     */
    public final int kind;
    public final String fromUserId;
    public final String toUserId;
    public final String deviceId;

    public DeviceShareDeleteAction(String fromUserId, String toUserId, String deviceId, int kind) {
        this.kind = kind;
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.deviceId = deviceId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        // The Object argument is the connection performBlocking supplies. It is cast to
        // SQLiteConnection in both branches.
        switch (this.kind) {
            case 0:
                String deviceId = this.deviceId;
                SQLiteConnection connection = (SQLiteConnection) _connection;
                return DeviceShareDataDaoImpl.runDelete(this.fromUserId, this.toUserId, deviceId, connection);
            default:
                String deviceId2 = this.deviceId;
                SQLiteConnection connection2 = (SQLiteConnection) _connection;
                return ItemShareDataDaoImpl.deleteByUsersAndDevice(this.fromUserId, this.toUserId, deviceId2, connection2);
        }
    }
}
