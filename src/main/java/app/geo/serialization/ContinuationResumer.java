/*
 * Turns single-argument callbacks into coroutine results: each instance pairs a SafeContinuation
 * with a type code fixed at construction, and invoke switches on that code to log, null-check or
 * unwrap its argument before resuming the continuation. A plain value resumes as success and a
 * value built by ResultKt.createFailure resumes as failure; every branch returns kotlin.Unit.
 */
package app.geo.serialization;

import android.location.Location;

import com.samsung.android.app.find.core.model.lostmode.LockPushResult;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

import app.log.Logger2;
import app.util2.HelperUtils;
import kotlin.ResultKt;

public final class ContinuationResumer implements kotlin.jvm.functions.Function1 {
    /**
     * Branch selector for invoke: 0 current location, 1 last known location, 2 battery list, 3 a
     * Result holding a LockPushResult, 4 and any other value a JSONObject.
     */
    public final int type;
    public final kotlin.coroutines.SafeContinuation continuation;

    public ContinuationResumer(kotlin.coroutines.SafeContinuation continuation, int i) {
        this.type = i;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Location currentLocation = (Location) obj;
                Logger2 logger = Logger2.INSTANCE;
                // Logs the accuracy, e.g. "12.5", or the text "null" when no location arrived; a
                // null location still resumes the caller.
                Logger2.logInfo("FindLocationServiceImpl", "getCurrentLocation", String.valueOf(currentLocation != null ? Float.valueOf(currentLocation.getAccuracy()) : null));
                this.continuation.resumeWith(currentLocation);
                return kotlin.Unit.INSTANCE;
            case 1:
                Location lastLocation = (Location) obj;
                if (lastLocation != null) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Timestamp timestamp = new Timestamp(lastLocation.getTime());
                    // SimpleDateFormat uses the default locale and time zone here; the log is
                    // skipped for a null location, which is still passed on.
                    HelperUtils.logConcat("fetched at ", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(timestamp), "", "FindLocationServiceImpl", "getLastCurrentLocation");
                }
                this.continuation.resumeWith(lastLocation);
                return kotlin.Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                // A null list throws before resumeWith, so the continuation is left unresumed.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "batteryList");
                this.continuation.resumeWith(list);
                return kotlin.Unit.INSTANCE;
            case 3:
                Object value = ResultValues.rawValue((kotlin.Result) obj);
                kotlin.coroutines.SafeContinuation continuation = this.continuation;
                // A success resumes with the cast LockPushResult, while a failure is re-wrapped
                // around its exception, so only one of the two resumeWith calls runs.
                if (!(value instanceof kotlin.Result.Failure)) {
                    continuation.resumeWith((LockPushResult) value);
                }
                Throwable error = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
                if (error != null) {
                    continuation.resumeWith(ResultKt.createFailure(error));
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Beyond the null check the JSONObject is ignored; the caller only receives Unit.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((JSONObject) obj, "it");
                this.continuation.resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((JSONObject) obj, "it");
                this.continuation.resumeWith(kotlin.Unit.INSTANCE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
