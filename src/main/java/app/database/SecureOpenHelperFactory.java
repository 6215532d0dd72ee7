/*
 * Implements the androidx SupportSQLiteOpenHelper interface over one EncryptedOpenHelper, so code
 * written against the support API can open the encrypted database. Every method forwards to that
 * helper.
 */
package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SecureOpenHelperFactory implements SupportSQLiteOpenHelper {
    public final EncryptedOpenHelper helper;

    public SecureOpenHelperFactory(Context context, String name, byte[] password, SupportSQLiteOpenHelper.Callback databaseCallback) {
        // A new one-slot array becomes this helper's shared holder cache. The constructor's
        // corruption handler and the lifecycle hooks both read and write it.
        this.helper = new EncryptedOpenHelper(context, name, new ConnectionHolder[1], password, databaseCallback);
    }

    @Override // e1.SupportOpenHelper
    public void close() {
        this.helper.close();
    }

    @Override // e1.SupportOpenHelper
    public String getDatabaseName() {
        return this.helper.getDatabaseName();
    }

    @Override // e1.SupportOpenHelper
    public SupportSQLiteDatabase getWritableDatabase() {
        return this.helper.openWritable();
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper
    public SupportSQLiteDatabase getReadableDatabase() {
        // Readable requests also go through openWritable, so they get the same passphrase and the
        // same reopen-after-version-change handling.
        return this.helper.openWritable();
    }

    @Override // e1.SupportOpenHelper
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        this.helper.setWriteAheadLoggingEnabled(enabled);
    }
}
