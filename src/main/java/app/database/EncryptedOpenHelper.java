/*
 * Opens an encrypted database with a byte passphrase and adapts each native connection for the
 * androidx support callback. holderFor keeps one ConnectionHolder in slot 0 of an array that the
 * helper and its corruption handler share, and builds a new holder whenever a different connection
 * object arrives. The lifecycle hooks pass the current holder to the callback. An upgrade or
 * downgrade sets recreating, which makes openWritable close the connection and open it again
 * before returning.
 */
package app.database;

import android.content.Context;

import com.samsung.android.database.sqlite.SQLiteDatabase;
import com.samsung.android.database.sqlite.SQLiteSecureOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import java.util.Arrays;

public final class EncryptedOpenHelper extends SQLiteSecureOpenHelper {
    public final Callback callback;
    public final ConnectionHolder[] connectionHolders;
    public final byte[] passphrase;
    public boolean recreating;

    public EncryptedOpenHelper(Context context, String name, ConnectionHolder[] holders, byte[] password, Callback databaseCallback) {
        // The corruption handler also goes through holderFor, so the callback gets the same shared
        // holder that the other hooks use for that connection.
        super(context, name, null, databaseCallback.version, db -> databaseCallback.onCorruption(holderFor(holders, db)));
        this.callback = databaseCallback;
        this.connectionHolders = holders;
        // The caller's array is copied, so later changes to it do not alter the key passed on each
        // open.
        this.passphrase = Arrays.copyOf(password, password.length);
    }

    /**
     * Compares by identity. If slot 0 wraps connection A and B arrives, slot 0 becomes a new
     * holder for B. A second call with B returns that same holder.
     */
    public static ConnectionHolder holderFor(ConnectionHolder[] holders, SQLiteDatabase sQLiteDatabase) {
        ConnectionHolder holder = holders[0];
        if (holder == null || holder.database != sQLiteDatabase) {
            holders[0] = new ConnectionHolder(sQLiteDatabase);
        }
        return holders[0];
    }

    @Override
    public synchronized void close() {
        super.close();
        // Clears the shared slot, so a holder for the closed connection is not handed out again.
        this.connectionHolders[0] = null;
    }

    public synchronized SupportSQLiteDatabase openWritable() {
        // Reset before opening, because onUpgrade or onDowngrade may set it while
        // getWritableDatabase runs.
        this.recreating = false;
        SQLiteDatabase writableDatabase = super.getWritableDatabase(this.passphrase);
        // Reopen when an upgrade or downgrade ran while opening.
        if (this.recreating) {
            close();
            // Recurses until an open finishes with no upgrade or downgrade hook.
            return openWritable();
        }
        return holderFor(this.connectionHolders, writableDatabase);
    }

    @Override
    public void onConfigure(SQLiteDatabase sQLiteDatabase) {
        ConnectionHolder holder = holderFor(this.connectionHolders, sQLiteDatabase);
        this.callback.onConfigure(holder);
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        ConnectionHolder holder = holderFor(this.connectionHolders, sQLiteDatabase);
        this.callback.onCreate(holder);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        this.recreating = true;
        ConnectionHolder holder = holderFor(this.connectionHolders, sQLiteDatabase);
        this.callback.onDowngrade(holder, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase sQLiteDatabase) {
        if (this.recreating) {
            // Skipped during a version change because openWritable will close and reopen, and the
            // callback's onOpen then runs on the new connection.
            return;
        }
        ConnectionHolder holder = holderFor(this.connectionHolders, sQLiteDatabase);
        this.callback.onOpen(holder);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
        this.recreating = true;
        ConnectionHolder holder = holderFor(this.connectionHolders, sQLiteDatabase);
        this.callback.onUpgrade(holder, oldVersion, newVersion);
    }
}
