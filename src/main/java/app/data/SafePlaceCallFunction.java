/*
 * Carries a SafePlaceDaoImpl and an array of safe places, and runs one of two DAO entry points
 * when invoked with a connection. Selector 0 clears and then inserts. Any other selector only
 * inserts.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import app.entity.SafePlaceEntity;
import kotlin.jvm.functions.Function1;

public final class SafePlaceCallFunction implements Function1 {
    public final int switchId;
    public final SafePlaceDaoImpl dao;
    public final SafePlaceEntity[] safePlaces;

    /**
     * Keeps the caller's array reference without copying, so changes made to it before invoke are
     * what get written.
     */
    public SafePlaceCallFunction(SafePlaceDaoImpl dao, SafePlaceEntity[] safePlaces, int switchId) {
        this.switchId = switchId;
        this.dao = dao;
        this.safePlaces = safePlaces;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (switchId) {
            case 0:
                {
                    SafePlaceEntity[] safePlaces = this.safePlaces;
                    // The argument must be an SQLiteConnection; anything else makes the cast throw
                    // before the DAO runs.
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    return SafePlaceDaoImpl.runClearAndInsertSafePlaces(dao, safePlaces, connection);
                }
            default:
                {
                    SafePlaceEntity[] safePlaces = this.safePlaces;
                    SQLiteConnection connection = (SQLiteConnection) argument;
                    return SafePlaceDaoImpl.runInsertSafePlaces(dao, safePlaces, connection);
                }
        }
    }
}
