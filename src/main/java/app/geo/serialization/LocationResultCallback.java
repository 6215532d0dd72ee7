/*
 * Handles fused location updates for a LocationFetcher whose fields hold the shared state. values
 * collects every fix received, version holds suspended waiters guarded by the lock in kind, and
 * requestCode bounds how many fixes may be rejected. Only the newest location of each batch is
 * used. It is logged and then either rejected, which leaves waiters suspended, or accepted. On
 * acceptance the callback unregisters itself, stores the fix in options and resumes every waiter
 * with it. A batch with no locations resumes every waiter with a failure instead.
 */
package app.geo.serialization;

import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import app.api.ServiceApi;
import app.attrs.SdkUtils;
import app.common.PreconditionChecks;
import app.common.StringFormatter;
import app.core.Pair2;
import app.core.ResultFailure;
import app.core.ResultWrapper;
import app.coroutines.GeofenceRequest;
import app.listener.ListenerHandle;
import app.location.FusedLocationClient;
import app.log.Logger2;
import app.push2.PushHelper;
import app.strings.StringBuilders;
import app.tasks.TaskExecutors;
import app.text.StringConcat;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class LocationResultCallback extends LocationCallback {
    public final LocationFetcher state;

    public LocationResultCallback(LocationFetcher locationFetcher) {
        this.state = locationFetcher;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        LocationFetcher locationFetcher = this.state;
        // The waiter list is read from version and its lock from kind, and both branches below
        // drain that list while holding that lock.
        ArrayList values = (ArrayList) locationFetcher.version;
        ReentrantLock pendingLock = (ReentrantLock) locationFetcher.kind;
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        List results = locationResult.getLocations();
        // Only the last location in the batch is used. An empty batch leaves location2 null and
        // falls through to the failure path at the end.
        Location location2 = results.isEmpty() ? null : (Location) results.get(results.size() - 1);
        if (location2 != null) {
            ArrayList collected = (ArrayList) locationFetcher.values;
            // The fix is recorded before any check, so rejected fixes still count toward the size
            // compared with requestCode.
            collected.add(location2);
            String formattedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Timestamp(location2.getTime()));
            String indexLine = String.format(StringFormatter.buildIndexFormat(collected.size(), "\nCurrentLocationForItem Index : ", "\n"),
                    Arrays.copyOf(new Object[0], 0));
            String accuracyLine = String.format("CurrentLocationForItem accuracy : " + location2.getAccuracy() + "\n",
                    Arrays.copyOf(new Object[0], 0));
            String providerLine = String.format(StringConcat.concat("CurrentLocationForItem provider : ", location2.getProvider(), "\n"),
                    Arrays.copyOf(new Object[0], 0));
            String bearingLine = String.format("CurrentLocationForItem bearing : " + location2.getBearing() + "\n",
                    Arrays.copyOf(new Object[0], 0));
            String bearingAccuracyLine = String.format("CurrentLocationForItem bearingAccuracyDegrees : "
                    + location2.getBearingAccuracyDegrees() + "\n", Arrays.copyOf(new Object[0], 0));
            String verticalAccuracyLine = String.format("CurrentLocationForItem verticalAccuracyMeters : "
                    + location2.getVerticalAccuracyMeters() + "\n", Arrays.copyOf(new Object[0], 0));
            String timeLine = String.format(StringConcat.concat("CurrentLocationForItem time : ", formattedTime, "\n"),
                    Arrays.copyOf(new Object[0], 0));
            String extrasText = "CurrentLocationForItem extras : " + location2.getExtras() + "\n";
            boolean isRecently = false;
            String extrasLine = String.format(extrasText, Arrays.copyOf(new Object[0], 0));
            String summary = androidx.recyclerview.widget.y_2.r(new StringBuilder().append(indexLine).append(accuracyLine)
                    .append(providerLine).append(bearingLine).append(bearingAccuracyLine), verticalAccuracyLine, timeLine, extrasLine);
            Logger2 logger = Logger2.INSTANCE;
            Logger2.info("CurrentLocationForItem", "onLocationResult()", "LocationResult : " + summary);
            long currentTimeMillis = System.currentTimeMillis();
            // gap is the wall-clock age in milliseconds, and a location stamped in the future
            // gives a negative gap that counts as recent. Example: now = 1,000,000 and time =
            // 950,000 give gap = 50,000, which is below 60,000, so isRecently is true.
            long gap = currentTimeMillis - location2.getTime();
            if (gap < 60000L) {
                isRecently = true;
            }
            long time = location2.getTime();
            StringBuilder sb = StringBuilders.withLong(currentTimeMillis, "now: ", ", measured time: ");
            sb.append(time);
            StringBuilders.appendLong(sb, ", gap: ", gap, ", isRecently: ");
            Logger2.debug("CurrentLocationForItem", "isLocationValid()", sb.append(isRecently).toString());
            int size = collected.size();
            // the first fix must be accurate and recent; later ones only accurate until the attempt limit is reached
            if (size == 1 ? !(location2.getAccuracy() < 100.0f) || !isRecently
                    : 2 <= size && size < locationFetcher.requestCode && !(location2.getAccuracy() < 100.0f)) {
                // Returning here leaves waiters suspended until a later batch is accepted or
                // arrives empty.
                return;
            }
            Logger2.info("CurrentLocationForItem", "onLocationResult()", "Location index " + collected.size() + " will be used");
            ServiceApi api = (FusedLocationClient) locationFetcher.geocoder;
            String simpleName = LocationCallback.class.getSimpleName();
            PreconditionChecks.checkNotEmpty(simpleName, "Listener type must not be empty");
            // The removal is started but not awaited, so waiters are resumed in this same call
            // whether or not it has finished.
            api.unregisterListener(new ListenerHandle(this, simpleName), 2418).continueWith(TaskExecutors.DEFAULT, PushHelper.DEFAULT_INSTANCE);
            // Stores the accepted fix with its elapsedRealtime timestamp in options before any
            // waiter is resumed.
            locationFetcher.options = new Pair2(Long.valueOf(SystemClock.elapsedRealtime()), location2);
            pendingLock.lock();
            Iterator it = values.iterator();
            while (it.hasNext()) {
                Continuation pending = (GeofenceRequest) it.next();
                Logger2 loopLogger = Logger2.INSTANCE;
                Logger2.debug("CurrentLocationForItem", "LocationCallback.onLocationResult()", "Resume pended binding");
                // Each waiter receives the same Location. Clearing the list afterwards, still
                // under the lock, keeps a later batch from resuming any of them again.
                pending.resumeWith(new ResultWrapper<>(location2));
            }
            values.clear();
            pendingLock.unlock();
            return;
        }
        pendingLock.lock();
        Iterator it2 = values.iterator();
        while (it2.hasNext()) {
            Continuation pending = (GeofenceRequest) it2.next();
            Logger2 logger = Logger2.INSTANCE;
            Logger2.debug("CurrentLocationForItem", "LocationCallback.onLocationResult()", "Resume pended binding");
            // Each waiter gets its own failure built from a new Exception, and the list is then
            // emptied so the next batch starts with no waiters.
            ResultFailure failure = SdkUtils.toFailure(new Exception("requestLocationUpdates error"));
            pending.resumeWith(new ResultWrapper<>(failure));
        }
        values.clear();
        pendingLock.unlock();
    }
}
