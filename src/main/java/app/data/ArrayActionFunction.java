/*
 * Stores a DAO, an entity array and a selector so that one Function1 class covers two bulk writes.
 * invoke forwards all three, together with the connection it receives, to a static helper on
 * ObtaZoDaoImpl.
 */
package app.data;

import app.entity.ObtaZo2;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Callback bound to a ObtaZoDaoImpl and an array, run later with the transaction's
 * connection.
 */
public final class ArrayActionFunction implements Function1 {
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
        // Kind 0 selects replace-all, and every other value selects insert-all.
        switch (kind) {
            case 0:
                return ObtaZoDaoImpl.access$replaceAll$lambda$3(obtaZoDaoImpl, obtaZoArr, (SQLiteConnection) obj);
            default:
                return ObtaZoDaoImpl.access$insertAll$lambda$0(obtaZoDaoImpl, obtaZoArr, (SQLiteConnection) obj);
        }
    }
}
