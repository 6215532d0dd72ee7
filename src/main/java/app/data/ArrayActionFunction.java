package app.data;

import app.entity.ObtaZo2;
import app.util.CameraChangeListener;
import app.util.SqlConnection;

/**
 * Callback bound to a ObtaZoDaoImpl and an array, run later with the transaction's
 * connection.
 */
public final class ArrayActionFunction implements CameraChangeListener {
    public final int kind;
    public final ObtaZoDaoImpl owner;
    public final ObtaZo2[] items;

    public ArrayActionFunction(ObtaZoDaoImpl obtaZoDaoImpl, ObtaZo2[] obtaZoArr, int i) {
        this.kind = i;
        this.owner = obtaZoDaoImpl;
        this.items = obtaZoArr;
    }

    @Override
    public final Object invoke(Object obj) {
        ObtaZo2[] obtaZoArr = this.items;
        ObtaZoDaoImpl obtaZoDaoImpl = this.owner;
        // Kind 0 replaces all entries; any other value inserts them.
        switch (kind) {
            case 0:
                return ObtaZoDaoImpl.replaceAllAction(obtaZoDaoImpl, obtaZoArr, (SqlConnection) obj);
            default:
                return ObtaZoDaoImpl.insertAllAction(obtaZoDaoImpl, obtaZoArr, (SqlConnection) obj);
        }
    }
}
