/*
 * Gathers unrelated helpers in one class: creating and deleting the Room database for the find
 * SDK, finding native libraries inside the app's base and split APKs, deleting text around the
 * cursor while respecting spans, a SQL migration for the workspec table, a list clearer, and a set
 * of measurement-flag readers. The flag readers are the prebuilt static instances, and each one
 * picks its flag by its kind number in get(). getDatabase and recreateDatabase share
 * FindRoomDatabase.instance and FindRoomDatabase.initialized. recreateDatabase deletes the stored
 * file first and then calls getDatabase, which builds through createFindRoomDatabase only when no
 * instance is cached. Both APK helpers start from getApkPaths.
 */
package app.database2;

import database.ContextUtils;

import callbacks.DatabaseCallback;

import app.connection.RoomBuilder;

import migration.DatabaseMigration;

import lists.ListClearer;

import logging.Logger2;

import app.find.prefs.NearbyRepository;

import app.measurement.MeasurementFlags;

import app.measurement.ValueProvider;

import spans.CriticalUpdateCodeContinuation;

import input.BatchEditor;

import listener.DatabaseListener;

import sqlite.SqlDatabase;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;
import android.text.Selection;

import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M3;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2;
import com.google.android.gms.internal.measurement.Z2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a3;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.samsung.android.database.sqlite.SQLiteDatabase;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dispatch.Dispatcher;

import app.reflect2.k_2;

public final class FindDatabaseProvider implements DatabaseMigration, ListClearer, ValueProvider {
    /**
     * Prebuilt readers, one for each kind from 6 to 28. The prefix of each name matches the type
     * get() returns for that kind: Boolean, Integer, Long or String.
     */
    public static final FindDatabaseProvider booleanFlag6;
    public static final FindDatabaseProvider booleanFlag7;
    public static final FindDatabaseProvider booleanFlag8;
    public static final FindDatabaseProvider booleanFlag23;
    public static final FindDatabaseProvider booleanFlag24;
    public static final FindDatabaseProvider booleanFlag25;
    public static final FindDatabaseProvider booleanFlag26;
    public static final FindDatabaseProvider booleanFlag27;
    public static final FindDatabaseProvider intFlag11;
    public static final FindDatabaseProvider intFlag15;
    public static final FindDatabaseProvider intFlag18;
    public static final FindDatabaseProvider intFlag19;
    public static final FindDatabaseProvider intFlag22;
    public static final FindDatabaseProvider intFlag9;
    public static final FindDatabaseProvider longFlag10;
    public static final FindDatabaseProvider longFlag12;
    public static final FindDatabaseProvider longFlag13;
    public static final FindDatabaseProvider longFlag14;
    public static final FindDatabaseProvider longFlag16;
    public static final FindDatabaseProvider longFlag17;
    public static final FindDatabaseProvider longFlag28;
    public static final FindDatabaseProvider stringFlag20;
    public static final FindDatabaseProvider stringFlag21;
    /**
     * Selects the branch in get(). Kind 28, and any value without its own case, takes the default
     * branch.
     */
    public final int kind;

    static {
        booleanFlag6 = new FindDatabaseProvider(6);
        booleanFlag7 = new FindDatabaseProvider(7);
        booleanFlag8 = new FindDatabaseProvider(8);
        intFlag9 = new FindDatabaseProvider(9);
        longFlag10 = new FindDatabaseProvider(10);
        intFlag11 = new FindDatabaseProvider(11);
        longFlag12 = new FindDatabaseProvider(12);
        longFlag13 = new FindDatabaseProvider(13);
        longFlag14 = new FindDatabaseProvider(14);
        intFlag15 = new FindDatabaseProvider(15);
        longFlag16 = new FindDatabaseProvider(16);
        longFlag17 = new FindDatabaseProvider(17);
        intFlag18 = new FindDatabaseProvider(18);
        intFlag19 = new FindDatabaseProvider(19);
        stringFlag20 = new FindDatabaseProvider(20);
        stringFlag21 = new FindDatabaseProvider(21);
        intFlag22 = new FindDatabaseProvider(22);
        booleanFlag23 = new FindDatabaseProvider(23);
        booleanFlag24 = new FindDatabaseProvider(24);
        booleanFlag25 = new FindDatabaseProvider(25);
        booleanFlag26 = new FindDatabaseProvider(26);
        booleanFlag27 = new FindDatabaseProvider(27);
        longFlag28 = new FindDatabaseProvider(28);
    }

    public FindDatabaseProvider(int kind) {
        this.kind = kind;
    }

    /**
     * A null argument is ignored and any IOException from close is swallowed, so this can run in a
     * finally block without hiding an earlier exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * If legacy "find-sdk" database files exist, they are deleted, never migrated; after that the
     * "find-sdk-v2" database is always built.
     */
    public static FindRoomDatabase createFindRoomDatabase(Context context, Dispatcher dispatcher) {
        File databasePath = context.getDatabasePath("find-sdk");
        if (databasePath.exists()) {
            Logger2.log("FindRoomDatabase", "createFindRoomDatabase", "old db file exists, remove all old db files");
            SQLiteDatabase.deleteDatabase(databasePath);
        }
        RoomBuilder builder = ContextUtils.newDatabaseBuilder(context, FindRoomDatabase.class, "find-sdk-v2");
        // Both settings are set on the builder before build(), so they apply to the database it
        // returns.
        builder.requireMigration = false;
        builder.allowDestructiveMigration = true;
        // The callback gets the dispatcher that getDatabase fills with the context and a listener.
        builder.callback = new DatabaseCallback(24, dispatcher, context);
        return (FindRoomDatabase) builder.build();
    }

    // Opens each APK (up to five attempts) and looks for lib/<abi>/<libraryName> in it.
    public static Dispatcher findNativeLibraryEntry(Context context, String[] abis, String libraryName) {
        // The base APK comes first, so a match in it wins over the same entry in a split APK.
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int index = 0;
        while (true) {
            // Reset for each APK, so after five failed opens it is still null and that APK is
            // skipped.
            ZipFile zipFile = null;
            if (index >= length) {
                // Returns null when no APK holds the library under any of the given ABIs.
                return null;
            }
            String apkPath = apkPaths[index];
            int attempt = 0;
            while (true) {
                int nextAttempt = attempt + 1;
                // Each IOException moves on to the next attempt; after the fifth failure the inner
                // loop ends with zipFile still null.
                if (attempt >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                } catch (IOException e) {
                    attempt = nextAttempt;
                    continue;
                }
                break;
            }
            if (zipFile != null) {
                int pass = 0;
                // ABIs are tried in the caller's order, so within an APK the first listed ABI that
                // has the entry is returned. The whole ABI scan repeats for up to five passes
                // before this APK is given up.
                while (true) {
                    int nextPass = pass + 1;
                    if (pass >= 5) {
                        break;
                    }
                    for (int abiIndex = 0; abiIndex < abis.length; abiIndex++) {
                        Object[] args = new Object[2];
                        String abi = abis[abiIndex];
                        char separator = File.separatorChar;
                        // Built with File.separatorChar; for example, ABI "arm64-v8a" and name
                        // "libfoo.so" give lib/arm64-v8a/libfoo.so where the separator is '/'.
                        String entryName = "lib" + separator + abi + separator + libraryName;
                        args[0] = entryName;
                        args[1] = apkPath;
                        NearbyRepository.logDebug("Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            // On a hit, the ZipFile goes out still open in first, with the entry
                            // in second, and closing it is left to the caller.
                            Dispatcher result = new Dispatcher();
                            result.first = zipFile;
                            result.second = entry;
                            return result;
                        }
                    }
                    pass = nextPass;
                }
                // Only an APK with no match is closed here. A failed close is ignored and the
                // search moves on to the next path.
                try {
                    zipFile.close();
                } catch (IOException e) {
                }
            }
            index++;
        }
    }

    public static String[] listNativeLibraryAbis(Context context, String libraryName) {
        // Builds the regex lib<sep>([^<sep>]*)<sep><libraryName>, so group 1 captures the single
        // directory between lib and the library; for example, lib/x86_64/libfoo.so gives x86_64.
        StringBuilder builder = new StringBuilder("lib");
        char separator = File.separatorChar;
        builder.append(separator);
        builder.append("([^\\");
        builder.append(separator);
        builder.append("]*)");
        builder.append(separator);
        builder.append(libraryName);
        Pattern pattern = Pattern.compile(builder.toString());
        // A set, so an ABI that appears in several APKs is reported once. The order of the
        // returned array is not defined.
        HashSet abis = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            ZipFile zipFile;
            try {
                // An APK that cannot be opened is skipped rather than ending the whole scan.
                zipFile = new ZipFile(new File(apkPath), 1);
            } catch (IOException e) {
                continue;
            }
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    // matches() needs the whole entry name to fit the pattern, so a deeper path
                    // under lib, or a different file name, is not counted.
                    if (matcher.matches()) {
                        abis.add(matcher.group(1));
                    }
                }
            } finally {
                // Runs on every path, including an exception thrown while iterating the entries.
                closeQuietly(zipFile);
            }
        }
        return (String[]) abis.toArray(new String[abis.size()]);
    }

    // Deletes text around a collapsed selection, widening the range to cover every span it touches.
    public static boolean deleteSpannedText(BatchEditor batchEditor, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int rangeEnd;
        int remainingAfter;
        // A null text or a negative length is rejected before the selection is read.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        int endIndex = -1;
        // Only a collapsed cursor is handled. A real selection or a missing one (-1) skips to the
        // final return false.
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            if (inCodePoints) {
                // Walks back beforeLength code points, counting a surrogate pair as one. For
                // example, with the cursor at 4 right after a pair at 2 and 3, one code point
                // moves the start to 2.
                int remainingBefore = Math.max(beforeLength, 0);
                int length = editable.length();
                if (selectionStart < 0 || length < selectionStart || remainingBefore < 0) {
                    selectionStart = -1;
                } else {
                    boolean waitingHighSurrogate = false;
                    while (true) {
                        if (remainingBefore != 0) {
                            selectionStart--;
                            if (selectionStart < 0) {
                                // Reaching the start of the text clamps to 0, unless a low
                                // surrogate is still waiting for its high half; then the range is
                                // marked invalid with -1.
                                if (waitingHighSurrogate) {
                                    selectionStart = -1;
                                    break;
                                }
                                selectionStart = 0;
                                break;
                            } else {
                                char ch = editable.charAt(selectionStart);
                                if (waitingHighSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        selectionStart = -1;
                                        break;
                                    }
                                    remainingBefore--;
                                    waitingHighSurrogate = false;
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBefore--;
                                } else if (Character.isHighSurrogate(ch)) {
                                    selectionStart = -1;
                                    break;
                                } else {
                                    waitingHighSurrogate = true;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
                remainingAfter = Math.max(afterLength, 0);
                int textLength = editable.length();
                // Walks forward afterLength code points in the same way, stepping over a high
                // surrogate and then its low half as one unit.
                if (selectionEnd >= 0 && textLength >= selectionEnd && remainingAfter >= 0) {
                    boolean waitingLowSurrogate = false;
                    while (true) {
                        if (remainingAfter != 0) {
                            // At the end of the text, endIndex is clamped to the length, unless a
                            // pair is cut in half; then endIndex stays -1.
                            if (selectionEnd >= textLength) {
                                if (waitingLowSurrogate) {
                                    break;
                                }
                                endIndex = selectionEnd;
                                break;
                            }
                            char ch = editable.charAt(selectionEnd);
                            if (waitingLowSurrogate) {
                                if (Character.isLowSurrogate(ch)) {
                                    remainingAfter--;
                                    selectionEnd++;
                                    waitingLowSurrogate = false;
                                } else {
                                    break;
                                }
                            } else if (!Character.isSurrogate(ch)) {
                                remainingAfter--;
                                selectionEnd++;
                            } else if (Character.isLowSurrogate(ch)) {
                                break;
                            } else {
                                selectionEnd++;
                                waitingLowSurrogate = true;
                            }
                        } else {
                            endIndex = selectionEnd;
                            break;
                        }
                    }
                } else {
                    endIndex = -1;
                }
                // A malformed surrogate on either side stops the method without deleting anything.
                if (selectionStart == -1 || endIndex == -1) {
                    return false;
                }
            } else {
                // In char units the range is only clamped to 0..length, so it may split a
                // surrogate pair.
                selectionStart = Math.max(selectionStart - beforeLength, 0);
                endIndex = Math.min(selectionEnd + afterLength, editable.length());
            }
            int rangeStart = selectionStart;
            rangeEnd = endIndex;
            // Only CriticalUpdateCodeContinuation spans that touch the range are collected. If
            // there are none, nothing is deleted and false is returned, so plain text outside such
            // spans is never removed by this method.
            CriticalUpdateCodeContinuation[] spans = (CriticalUpdateCodeContinuation[]) editable.getSpans(rangeStart, endIndex, CriticalUpdateCodeContinuation.class);
            if (spans != null) {
                if (spans.length > 0) {
                    int deleteEnd = rangeEnd;
                    int deleteStart = rangeStart;
                    for (CriticalUpdateCodeContinuation span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // The range grows until it covers every span in full. For example, range
                        // 4..6 with a span at 2..8 deletes 2..8, so no span is left partly cut.
                        deleteStart = Math.min(spanStart, deleteStart);
                        deleteEnd = Math.max(spanEnd, deleteEnd);
                    }
                    // Clamped again to the text bounds, in case a span reports positions outside
                    // them.
                    int from = Math.max(deleteStart, 0);
                    int to = Math.min(deleteEnd, editable.length());
                    // The delete is wrapped in a batch edit on the given editor, so it reaches
                    // listeners as one change.
                    batchEditor.beginBatchEdit();
                    editable.delete(from, to);
                    batchEditor.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the base APK path first, then any split APK paths in the order ApplicationInfo lists
     * them. With no splits, the array holds only the base path.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[splitSourceDirs.length + 1];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }

    // Each kind reads one measurement flag; most first read the flag registry so its class is loaded.
    @Override // app.measurement.ValueProvider
    public Object get() {
        // Boolean and Long results pass through value.getClass() or unboxing, which throws
        // NullPointerException for a null flag instead of returning null. Integer kinds narrow the
        // stored Long with an int cast. The two String kinds can return null.
        switch (this.kind) {
            case 6: {
                // Unlike the other branches, this one does not read the registry, and it returns a
                // newly boxed Boolean rather than the stored object.
                h3_2 holder = (h3_2) g3_2.b.a.a;
                boolean booleanValue = (Boolean) i3_2.b.b();
                return new Boolean(booleanValue);
            }
            case 7: {
                List registry = MeasurementFlags.registry;
                N3_2.b.get();
                Boolean value = (Boolean) P3_2.c.b();
                value.getClass();
                return value;
            }
            case 8: {
                List registry = MeasurementFlags.registry;
                Y2 holder = (Y2) X2_2.b.a.a;
                Boolean value = (Boolean) Z2.a.b();
                value.getClass();
                return value;
            }
            case 9: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                // The int cast keeps only the low 32 bits; for example, a stored 4294967297 comes
                // back as 1.
                return Integer.valueOf((int) ((Long) c3_2.r.b()).longValue());
            }
            case 10: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.T.b();
                value.getClass();
                return value;
            }
            case 11: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return Integer.valueOf((int) ((Long) c3_2.K.b()).longValue());
            }
            case 12: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.Q.b();
                value.getClass();
                return value;
            }
            case 13: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.h0.b();
                value.getClass();
                return value;
            }
            case 14: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.V.b();
                value.getClass();
                return value;
            }
            case 15: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return Integer.valueOf((int) ((Long) c3_2.s0.b()).longValue());
            }
            case 16: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.G.b();
                value.getClass();
                return value;
            }
            case 17: {
                List registry = MeasurementFlags.registry;
                K3_2.b.get();
                Long value = (Long) M3.e.b();
                value.getClass();
                return value;
            }
            case 18: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return Integer.valueOf((int) ((Long) c3_2.u.b()).longValue());
            }
            case 19: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return Integer.valueOf((int) ((Long) c3_2.j0.b()).longValue());
            }
            case 20: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return (String) c3_2.a0.b();
            }
            case 21: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return (String) c3_2.b0.b();
            }
            case 22: {
                List registry = MeasurementFlags.registry;
                a3.b.get();
                return Integer.valueOf((int) ((Long) c3_2.w.b()).longValue());
            }
            case 23: {
                List registry = MeasurementFlags.registry;
                t3_2 holder = (t3_2) s3_2.b.a.a;
                Boolean value = (Boolean) u3_2.b.b();
                value.getClass();
                return value;
            }
            case 24: {
                List registry = MeasurementFlags.registry;
                m4 holder = (m4) l4_2.b.a.a;
                Boolean value = (Boolean) n4_2.a.b();
                value.getClass();
                return value;
            }
            case 25: {
                List registry = MeasurementFlags.registry;
                a4_2 holder = (a4_2) Z3_2.b.a.a;
                Boolean value = (Boolean) b4_2.a.b();
                value.getClass();
                return value;
            }
            case 26: {
                List registry = MeasurementFlags.registry;
                N3_2.b.get();
                Boolean value = (Boolean) P3_2.h.b();
                value.getClass();
                return value;
            }
            case 27: {
                List registry = MeasurementFlags.registry;
                k3_2 holder = (k3_2) j3_2.b.a.a;
                Boolean value = (Boolean) l3_2.a.b();
                value.getClass();
                return value;
            }
            default: {
                // Reached by kind 28 and by any kind that has no case of its own.
                List registry = MeasurementFlags.registry;
                a3.b.get();
                Long value = (Long) c3_2.a.b();
                value.getClass();
                return value;
            }
        }
    }

    @Override // migration.DatabaseMigration
    public void applyMigration(SqlDatabase db) {
        k_2.f(db, "db");
        // Runs before the timestamp write, while last_enqueue_time still holds its stored values.
        // Rows that were enqueued and have a nonzero interval get period_count 1.
        db.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        // Then writes the current wall-clock time in milliseconds as last_enqueue_time. Which rows
        // db.update changes is up to SqlDatabase, since no bind arguments are given here.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        db.update(contentValues, new Object[0]);
    }

    @Override // lists.ListClearer
    public void clearList(Object obj) {
        ((List) obj).clear();
    }

    /**
     * Returns the cached FindRoomDatabase.instance, or builds and caches a new one. The lock is
     * this object, so the check and the creation run one at a time only among callers that share
     * the same provider instance.
     */
    public synchronized FindRoomDatabase getDatabase(Context context) {
        k_2.f(context, "context");
        FindRoomDatabase findRoomDatabase = FindRoomDatabase.instance;
        if (findRoomDatabase != null) {
            return findRoomDatabase;
        }
        DatabaseListener listener = new DatabaseListener(12);
        k_2.f(context, "context");
        // The dispatcher carries the context in first and the new listener in second into the
        // database callback.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.first = context;
        dispatcher.second = listener;
        FindRoomDatabase createdDatabase = createFindRoomDatabase(context, dispatcher);
        FindRoomDatabase.instance = createdDatabase;
        return createdDatabase;
    }

    /**
     * Deletes the stored "find-sdk-v2" files at most once per process, because initialized is set
     * only when a file was found. It then calls getDatabase, which still returns any instance
     * already cached, since FindRoomDatabase.instance is not cleared here.
     */
    public synchronized void recreateDatabase(Context context) {
        k_2.f(context, "context");
        boolean logEnabled = Logger2.enabled;
        Logger2.log("FindRoomDatabase", "recreateDatabase", "re-creation requested. recreated:" + FindRoomDatabase.initialized);
        if (!FindRoomDatabase.initialized) {
            File databasePath = context.getDatabasePath("find-sdk-v2");
            if (databasePath.exists()) {
                FindRoomDatabase.initialized = true;
                Logger2.log("FindRoomDatabase", "recreateDatabase", "removing existing db files");
                SQLiteDatabase.deleteDatabase(databasePath);
            }
        }
        getDatabase(context);
    }
}
