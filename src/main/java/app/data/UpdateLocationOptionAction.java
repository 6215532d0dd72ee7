/*
 * Block that passes a stored id and int value, with the supplied connection, to
 * DeviceDaoImpl.runUpdateSupportFeature.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class UpdateLocationOptionAction implements Function1 {
    public final int value;
    public final String id;

    public UpdateLocationOptionAction(int value, String id) {
        this.value = value;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        String id = this.id;
        SQLiteConnection connection = (SQLiteConnection) _connection;
        // Arguments go in the order id, value, connection, which differs from the constructor
        // order of value, id.
        return DeviceDaoImpl.runUpdateSupportFeature(id, this.value, connection);
    }
}
