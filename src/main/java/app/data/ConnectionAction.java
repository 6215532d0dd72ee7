/*
 * Turns a connection into one of three UserIdMapDaoImpl statement calls, chosen by kind and run
 * with the stored owner and PlainText argument. Kind 0 deletes, kind 1 looks up a social id, and
 * every other value looks up a user id.
 */
package app.data;

import app.db.converter.PlainText;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class ConnectionAction implements Function1 {
    public final int kind;
    public final UserIdMapDaoImpl owner;
    public final PlainText argument;

    public ConnectionAction(UserIdMapDaoImpl owner, PlainText argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlainText arg1 = this.argument;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return UserIdMapDaoImpl.deleteUserIdMapStatement(this.owner, arg1, _connection);
            case 1:
                PlainText arg12 = this.argument;
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return UserIdMapDaoImpl.getSocialIdStatement(this.owner, arg12, _connection2);
            // Any kind other than 0 or 1 lands here, so an out-of-range kind still runs the user
            // id lookup rather than failing.
            default:
                PlainText arg13 = this.argument;
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                return UserIdMapDaoImpl.getUserIdStatement(this.owner, arg13, _connection3);
        }
    }
}
