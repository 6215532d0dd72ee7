package keyvalue;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger2;
import app.preferences.PreferenceStore;

/*
 * The push SDK's preference base: kind 3 of the R8 merge host app/task2/ConcurrentMapWrapper.java (which stays out,
 * first-commit text), the kind its first-commit callers name keyvalue.ConcurrentMapWrapper (SmpPreferences),
 * app.store.ConcurrentMapWrapper (PrefsStore) and storage.ConcurrentMapWrapper (PushNotifier). Its lines are the
 * host's, with these mends: the accessors carry the names their callers call (getInt, putInt, putLong, putString,
 * readInt for getInteger, putInteger, putLong2, putString2, readInteger); the SDK's shared store, which the host reads
 * as app.preferences.TokenLog (absent), is the SDK's process-wide store PreferenceStore; the host's null checks of
 * app.preferences.PagerHolder.getInstance() (absent) are left out; its logger is Logger2.
 */
public abstract class ConcurrentMapWrapper {
    public final int kind;
    public Object data;

    /**
     * Kind 3. The application context is held instead of the given one, so a short-lived context
     * such as an activity is not retained.
     */
    public ConcurrentMapWrapper(final Context context) {
        this.kind = 3;
        final Context applicationContext = context.getApplicationContext();
        this.data = applicationContext;
        final StringBuilder sb = new StringBuilder();
        sb.append(applicationContext.getPackageName());
        sb.append(".smp.provider");
    }

    /**
     * The preference accessors need kind 3, where data is a Context. An empty or null key is
     * logged and answered with the default, here false, without touching storage.
     */
    public boolean getBoolean(final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "getBoolean error. key null");
            return false;
        }
        return this.readBoolean((Context)this.data, str);
    }

    public abstract boolean readBoolean(final Context p0, final String p1);

    public int getInt(final int n, final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "getInteger error. key null");
            return n;
        }
        return this.readInt((Context)this.data, str, n);
    }

    public abstract int readInt(final Context p0, final String p1, final int p2);

    public Long getLong(final String str, final long n) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "getLong error. key null");
            return n;
        }
        // Reads under the store's monitor, the same lock the writers in this class
        // hold, so a read never interleaves with their edits.
        final PreferenceStore lock = PreferenceStore.getInstance((Context)this.data);
        final long value;
        synchronized (lock) {
            value = lock.sharedPreferences.getLong(str, n);
        }
        return value;
    }

    public String getString(final String str, final String s) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "getString error. key null");
            return s;
        }
        final PreferenceStore lock = PreferenceStore.getInstance((Context)this.data);
        synchronized (lock) {
            if (str != null) {
                return lock.sharedPreferences.getString(str, s);
            }
        }
        return s;
    }

    public void putBoolean(final String str, final boolean b) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "putBoolean error. key null");
            return;
        }
        this.writeBoolean((Context)this.data, str, b);
    }

    public abstract void writeBoolean(final Context p0, final String p1, final boolean p2);

    public void putInt(final int n, final String str) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "putInteger error. key null");
            return;
        }
        final PreferenceStore lock = PreferenceStore.getInstance((Context)this.data);
        synchronized (lock) {
            lock.sharedPreferences.edit().putInt(str, n).apply();
        }
    }

    public void putLong(final String str, final long n) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "putLong error. key null");
            return;
        }
        final PreferenceStore lock = PreferenceStore.getInstance((Context)this.data);
        synchronized (lock) {
            lock.sharedPreferences.edit().putLong(str, n).apply();
        }
    }

    /**
     * A null value is stored as an empty string, so a later getString returns that instead of the
     * caller's default.
     */
    public void putString(final String str, String empty) {
        if (TextUtils.isEmpty((CharSequence)str)) {
            Logger2.error("j", "putString error. key null");
            return;
        }
        if (empty == null) {
            empty = "";
        }
        final PreferenceStore lock = PreferenceStore.getInstance((Context)this.data);
        synchronized (lock) {
            if (str != null) {
                lock.sharedPreferences.edit().putString(str, empty).apply();
                return;
            }
        }
    }
}
