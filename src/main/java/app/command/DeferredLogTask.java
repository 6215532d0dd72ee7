/*
 * A Runnable that carries one of three deferred jobs, chosen by the constructor and recorded in
 * kind. The generic fields mean different things for each kind. Kind 0 launches a ComponentFactory
 * coroutine on the command manager's dispatcher, but only while the waiting continuation is
 * active. Kind 1 builds a prefixed log record for a MeasurementLogger and stores it in
 * preferences, keeping one sampled record plus a count. Kind 2 hands a message, code, exception,
 * body and map to a MeasurementCallback.
 */
package app.command;

import analytics.MeasurementCallback;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import app.measurement.PreferenceStore;
import analytics.ProcessChecker;
import analytics.RandomProvider;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import coroutines.CancellableContinuation;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineLauncher;

import holder.ActionHolder;

import java.io.IOException;
import java.util.Map;

import processinfo.ProcessNameCache;

import support.PreconditionChecks;
import support.StringFormatter;

public final class   DeferredLogTask implements Runnable {

    /**
     * Picks the branch in run: 0, 1, or any other value (2 from its constructor).
     */
    public final int kind;

    /**
     * The continuation for kind 0, the first format argument for kind 1, the callback for kind 2.
     */
    public final Object target;
    /**
     * The command manager for kind 0, the second format argument for kind 1, the IOException for
     * kind 2.
     */
    public final Object payload;
    /**
     * Passed to ComponentFactory for kind 0. For kind 1 it indexes the nine level letters, so it
     * must be within 0..8. For kind 2 it is the status code.
     */
    public final int code;
    public final String message;
    /**
     * A string for kind 0, the third format argument for kind 1, the response body bytes for kind
     * 2.
     */
    public final Object extra;
    /**
     * A string for kind 0, the MeasurementLogger for kind 1, a Map for kind 2.
     */
    public final Object extraTwo;

    /**
     * Kind 0 constructor; the three strings land in message, extra and extraTwo.
     */
    public DeferredLogTask(CancellableContinuation cancellableContinuation, CommandManager commandManager, int i4, String str, String str2, String str3) {
        this.kind = 0;
        this.target = cancellableContinuation;
        this.payload = commandManager;
        this.code = i4;
        this.message = str;
        this.extra = str2;
        this.extraTwo = str3;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                CancellableContinuation continuation = (CancellableContinuation) this.target;
                CommandManager manager = (CommandManager) this.payload;
                // If the continuation is no longer active, nothing is launched.
                if (!continuation.isActive()) {
                    return;
                }
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) manager.dispatchers.dispatcher;
                CoroutineLauncher.launch(CoroutineLauncher.createScope(dispatcher), null, null, new ComponentFactory(manager, this.code, continuation, this.message, (String) this.extra, (String) this.extraTwo, null), 3);
                break;
            case 1:
                MeasurementLogger measurementLogger = (MeasurementLogger) this.extraTwo;
                PreferenceStore persistedConfig = ((MeasurementRuntime) measurementLogger.runtime).persistedConfig;
                MeasurementRuntime.checkComponent(persistedConfig);
                // When the persisted config is not initialized, nothing is stored and an
                // error-priority line (6) goes to Logcat instead.
                if (persistedConfig.initialized) {
                    int i4 = this.code;
                    String str = this.message;
                    // processType 0 means undecided. It is resolved once, to 'C' for the app's
                    // main process or 'c' otherwise, and then kept on the logger.
                    if (measurementLogger.processType == 0) {
                        ProcessChecker processChecker = ((MeasurementRuntime) measurementLogger.runtime).processChecker;
                        // The null check is repeated inside the lock so that only one thread
                        // computes mainProcess.
                        if (processChecker.mainProcess == null) {
                            synchronized (processChecker) {
                                if (processChecker.mainProcess == null) {
                                    MeasurementRuntime runtime = (MeasurementRuntime) processChecker.runtime;
                                    ApplicationInfo applicationInfo = runtime.context.getApplicationInfo();
                                    // The current process name is fetched once and cached in
                                    // ProcessNameCache.
                                    if (ProcessNameCache.processName == null) {
                                        ProcessNameCache.processName = Application.getProcessName();
                                    }
                                    String currentProcess = ProcessNameCache.processName;
                                    if (applicationInfo != null) {
                                        String processName = applicationInfo.processName;
                                        // Compares the application's declared process name with
                                        // the current one; a null declared name gives false.
                                        processChecker.mainProcess = processName != null && processName.equals(currentProcess);
                                    }
                                    // Without ApplicationInfo the value is still null here, so the
                                    // main process is assumed and a warning is logged.
                                    if (processChecker.mainProcess == null) {
                                        processChecker.mainProcess = Boolean.TRUE;
                                        MeasurementLogger logger = runtime.logger;
                                        MeasurementRuntime.checkLogger(logger);
                                        logger.warning.log("My process not in the list of running processes");
                                    }
                                }
                            }
                        }
                        if (processChecker.mainProcess) {
                            measurementLogger.processType = 'C';
                        } else {
                            measurementLogger.processType = 'c';
                        }
                    }
                    // A negative version means it has not been set yet; after loadVersion the
                    // field is set to the constant 133005.
                    if (measurementLogger.version < 0) {
                        ((MeasurementRuntime) measurementLogger.runtime).processChecker.loadVersion();
                        measurementLogger.version = 133005L;
                    }
                    char c = measurementLogger.processType;
                    long j3 = measurementLogger.version;
                    // Picks one letter from the nine-character string; for example, code 6 gives
                    // 'E' and 5 gives 'W'. Codes outside 0..8 throw
                    // StringIndexOutOfBoundsException.
                    char cCharAt = "01VDIWEA?".charAt(i4);
                    String str2 = MeasurementLogger.formatMessage(true, str, this.target, this.payload, this.extra);
                    // The record is "2", the level letter, the process letter, the version, ":"
                    // and the message. For example, code 6, 'C', version 133005 and message "x"
                    // give "2EC133005:x". The capacity is only a sizing hint.
                    StringBuilder sb = new StringBuilder(StringFormatter.sum(String.valueOf(cCharAt).length() + 1, String.valueOf(c).length(), String.valueOf(j3).length(), 1) + str2.length());
                    sb.append("2");
                    sb.append(cCharAt);
                    sb.append(c);
                    sb.append(j3);
                    sb.append(":");
                    sb.append(str2);
                    String string = sb.toString();
                    // Records longer than 1024 characters are cut to 1024, and the cut is taken
                    // from the prefixed record.
                    if (string.length() > 1024) {
                        string = string.substring(0, 1024);
                    }
                    // With no error record holder, the record is built but not stored.
                    ActionHolder errorRecord = persistedConfig.errorRecord;
                    if (errorRecord != null) {
                        String str3 = (String) errorRecord.valueKey;
                        PreferenceStore persistedConfig2 = (PreferenceStore) errorRecord.store;
                        persistedConfig2.checkThread();
                        long j4 = ((PreferenceStore) errorRecord.store).getPreferences().getLong((String) errorRecord.startKey, 0L);
                        // A zero start time triggers reset before the count is read.
                        if (j4 == 0) {
                            errorRecord.reset();
                        }
                        if (string == null) {
                            string = "";
                        }
                        long j5 = persistedConfig2.getPreferences().getLong((String) errorRecord.countKey, 0L);
                        // When the stored count is zero or less, the record is always stored and
                        // the count becomes 1.
                        if (j5 <= 0) {
                            SharedPreferences.Editor editorEdit = persistedConfig2.getPreferences().edit();
                            editorEdit.putString(str3, string);
                            editorEdit.putLong((String) errorRecord.countKey, 1L);
                            editorEdit.apply();
                            return;
                        }
                        RandomProvider randomProvider = ((MeasurementRuntime) persistedConfig2.runtime).random;
                        MeasurementRuntime.checkComponent(randomProvider);
                        // Masking makes the random value non-negative, and it falls below
                        // MAX/(n+1) with chance about 1/(n+1). With n earlier records, the new one
                        // replaces the stored one with that chance; for example, with count 3 the
                        // fourth record is kept about one time in four. The count rises on every
                        // call.
                        long jNextLong = randomProvider.getRandom().nextLong() & Long.MAX_VALUE;
                        long j6 = j5 + 1;
                        long j7 = Long.MAX_VALUE / j6;
                        SharedPreferences.Editor editorEdit2 = persistedConfig2.getPreferences().edit();
                        if (jNextLong < j7) {
                            editorEdit2.putString(str3, string);
                        }
                        editorEdit2.putLong((String) errorRecord.countKey, j6);
                        editorEdit2.apply();
                        return;
                    }
                    return;
                }
                Log.println(6, measurementLogger.getTag(), "Persisted config not initialized. Not logging error/warn");
                break;
            // Kind 2, and any other kind, forwards the fields to the callback with the message
            // first.
            default:
                ((MeasurementCallback) this.target).onResult(this.message, this.code, (Throwable) this.payload, (byte[]) this.extra, (Map) this.extraTwo);
                break;
        }
    }

    /**
     * Kind 2 constructor; a null listener fails the precondition check here rather than later in
     * run.
     */
    public DeferredLogTask(String msg, MeasurementCallback listener, int i4, IOException exception, byte[] body, Map map) {
        this.kind = 2;
        PreconditionChecks.checkNotNull(listener);
        this.target = listener;
        this.code = i4;
        this.payload = exception;
        this.extra = body;
        this.message = msg;
        this.extraTwo = map;
    }

    /**
     * Kind 1 constructor; the logger goes to extraTwo and the three format arguments to target,
     * payload and extra.
     */
    public DeferredLogTask(MeasurementLogger that, int i4, String str, Object pkg, Object p1, Object p2) {
        this.kind = 1;
        this.code = i4;
        this.message = str;
        this.target = pkg;
        this.payload = p1;
        this.extra = p2;
        this.extraTwo = that;
    }
}
