/*
 * Stores a DAO, one entity and a selector. invoke forwards them, with the supplied connection, to
 * a static ObtaZoDaoImpl helper.
 */
package app.data;

import app.entity.ObtaZo2;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/**
 * Single-entity callback for ObtaZoDaoImpl, run later with the transaction's connection.
 */
public final class SingleActionFunction implements Function1 {
    public final int kind;
    public final ObtaZoDaoImpl owner;
    public final ObtaZo2 item;

    public SingleActionFunction(ObtaZoDaoImpl obtaZoDaoImpl, ObtaZo2 obtaZo2, int i) {
        this.kind = i;
        this.owner = obtaZoDaoImpl;
        this.item = obtaZo2;
    }

    @Override
    public final Object invoke(Object obj) {
        ObtaZo2 obtaZo2 = this.item;
        ObtaZoDaoImpl obtaZoDaoImpl = this.owner;
        // Kind 0 runs the update helper, and any other value runs the insert helper.
        switch (kind) {
            case 0:
                return ObtaZoDaoImpl.access$update$lambda$2(obtaZoDaoImpl, obtaZo2, (SQLiteConnection) obj);
            default:
                return ObtaZoDaoImpl.access$insert$lambda$1(obtaZoDaoImpl, obtaZo2, (SQLiteConnection) obj);
        }
    }
}
