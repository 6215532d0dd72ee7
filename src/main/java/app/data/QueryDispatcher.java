/*
 * Carries a SQL string and its list of bind values into one of eight delete helpers spread across
 * several DAOs, as a function of a SQLite connection. The kind chooses the helper, and sql and
 * values are passed through as given, so the caller must build both to suit that helper.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class QueryDispatcher implements Function1 {
    public final int kind;
    public final String sql;
    public final List values;

    public QueryDispatcher(int i, String sql, List values) {
        this.kind = i;
        this.sql = sql;
        this.values = values;
    }

    // Runs the statement selected by kind on the given connection
    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 each map to one helper. Any other value, such as 7 or -1, falls through to
        // the safe place delete rather than failing.
        switch (this.kind) {
            case 0:
                return GeofencingDao_Impl.runDeleteByPlaceIds(this.sql, this.values, (SQLiteConnection) obj);
            case 1:
                return LbaDeviceDaoImpl.runDeleteLbaDevices(this.sql, this.values, (SQLiteConnection) obj);
            case 2:
                return DeviceDaoImpl.runDeleteDevices(this.sql, this.values, (SQLiteConnection) obj);
            case 3:
                return LocalLocationDaoImpl.deleteLocationsByKey(this.sql, this.values, (SQLiteConnection) obj);
            case 4:
                return LocalLocationDaoImpl.deleteLocationsByIds(this.sql, this.values, (SQLiteConnection) obj);
            case 5:
                return RepDeviceDao_Impl.deleteRepDevices$lambda$0(this.sql, this.values, (SQLiteConnection) obj);
            case 6:
                return ManageDeviceDao.deleteDeviceOrderListStatement(this.sql, this.values, (SQLiteConnection) obj);
            default:
                return SafePlaceDaoImpl.runDeleteSafePlaces(this.sql, this.values, (SQLiteConnection) obj);
        }
    }
}
