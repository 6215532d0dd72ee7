/*
 * Packs many small callbacks into one class: first and second hold two operands, and the interface
 * method being called, together with the type code in c, execute and run, decides what they are
 * cast to. Its behaviors are: resolving a failed location settings check from a fragment, and
 * loading stored events with their metadata from an SQLiteDatabase. It also builds a named value
 * or a traced component from a container, and schedules a block on an executor for a completer.
 * The rest delete or report uploaded events, handle a location history date result, clear a
 * pending request key, forward an Intent and run static helpers.
 */
package app.geo.serialization;

import app.locationhistory.LocationHistoryFragment;
import app.locationhistory.LocationHistoryViewModel;
import app.find.ui2.PermissionFragment;
import app.nearby.ui.QueuedTaskRunnable;
import app.permission.WindowUtils;
import app.log.Logger2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Trace;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.i0_2;

import com.google.firebase.FirebaseCommonRegistrar;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel;
import com.samsung.scsp.common.Holder;
import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.DefaultErrorListener;
import com.samsung.scsp.framework.core.api.AbstractApiControl;
import com.samsung.scsp.framework.core.decorator.AbstractDecorator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher implements B3.e_2, J2.b_2, e0_2, I2.g_2, B3.d_2, B3.a, B4.e_2, FaultBarrier.ThrowableRunnable, z.j {
    /**
     * Read only by c (7 versus others), execute (1 versus others) and run (9, 10, others); the
     * other methods ignore it.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Builds the instance used by d, storing the executor and the block cast to uc.l_2, with type
     * fixed at 12.
     */
    public TaskDispatcher(Executor executor, tc.a block) {
        this.type = 12;
        this.first = executor;
        this.second = (uc.l_2) block;
    }

    /**
     * Only an S2.k_2 failure leads to launching a resolution, and only while fragment.x() is true
     * and the view lifecycle state is at least RESUMED.
     */
    @Override
    public void P(Exception exc) {
        int i = 0;
        androidx.fragment.app.z_2 fragment = (PermissionFragment) this.first;
        e.c_2 launcher = (e.c_2) this.second;
        Logger2 logger = Logger2.INSTANCE;
        androidx.recyclerview.widget.y_2.x("onFailure=", "FindLocationServiceImpl", "checkLocationSettings", exc);
        if (exc instanceof S2.k_2) {
            try {
                // Lets the SendIntentException handler below compile
                if (false) {
                    throw (IntentSender.SendIntentException) null;
                }
                if (!fragment.x()) {
                    Logger2.logError("FindLocationServiceImpl", "checkLocationSettings", "lifecycle is not resumed");
                } else {
                    i0_2 viewLifecycleOwner = fragment.u();
                    viewLifecycleOwner.d();
                    // compareTo >= 0 accepts RESUMED; i is reused here as a boolean flag.
                    if (viewLifecycleOwner.e.d.compareTo(androidx.lifecycle.s_2.RESUMED) >= 0) {
                        i = 1;
                    }
                    if (i != 0) {
                        PendingIntent pendingIntent = ((S2.k_2) exc).a.c;
                        uc.k_2.e(pendingIntent, "getResolution(...)");
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        uc.k_2.e(intentSender, "getIntentSender(...)");
                        // The resolution's IntentSender is launched with no fill-in intent and
                        // with a zero flag mask and zero flag values.
                        launcher.a(new IntentSenderRequest(intentSender, null, 0, 0));
                    } else {
                        Logger2.logError("FindLocationServiceImpl", "checkLocationSettings", "lifecycle is not resumed");
                    }
                }
            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }

    /**
     * Collects up to config.b events, first for the given context and then for each other priority
     * of the same context, and finally attaches the stored metadata to every event that has some.
     */
    @Override
    public Object apply(Object obj) {
        I2.i eventStore = (I2.i) this.first;
        B2.i transportContext = (B2.i) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        I2.a config = eventStore.d;
        ArrayList events = eventStore.i(database, transportContext, config.b);
        for (y2.d_2 priority : y2.d_2.values()) {
            // The context's own priority was already queried above, so it is skipped here.
            if (priority != transportContext.c) {
                // Example: config.b = 100 with 70 events already collected gives a limit of 30 for
                // the next priority; once the list reaches 100, the loop stops early.
                int remaining = config.b - events.size();
                if (remaining <= 0) {
                    break;
                }
                // The derived context copies a and b from transportContext and only swaps the
                // priority.
                Xa.a builder = B2.i.a();
                builder.w(transportContext.a);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                builder.c = priority;
                builder.b = transportContext.b;
                events.addAll(eventStore.i(database, builder.d(), remaining));
            }
        }
        // Load the metadata of all collected events with a single query
        HashMap metadataByEventId = new HashMap<>();
        // A single IN query covers all events, e.g. ids 4, 7 and 9 give "event_id IN (4,7,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((I2.b_2) events.get(i)).a);
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped into one set per event id, created the first time that id
                // appears.
                Set metadata = (Set) metadataByEventId.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    metadataByEventId.put(eventId, metadata);
                }
                metadata.add(new I2.h_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so that a failing read does not leave the cursor open.
            cursor.close();
        }
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            I2.b_2 event = (I2.b_2) iterator.next();
            long eventId = event.a;
            // Events with no metadata rows stay as they are.
            if (!metadataByEventId.containsKey(eventId)) {
                continue;
            }
            Cb.a eventBuilder = event.c.c();
            for (I2.h_2 entry : (Set<I2.h_2>) metadataByEventId.get(eventId)) {
                eventBuilder.a(entry.a, entry.b);
            }
            B2.i eventContext = event.b;
            B2.h_2 updatedEvent = eventBuilder.b();
            // Replaced in place through the ListIterator, so the returned list keeps the
            // collection order and size.
            iterator.set(new I2.b_2(eventId, eventContext, updatedEvent));
        }
        return events;
    }

    @Override
    public Object c(ta.h_2 container) {
        switch (this.type) {
            case 7:
                String name = (String) this.first;
                com.google.gson.internal.b_2 extractor = (com.google.gson.internal.b_2) this.second;
                Context context = (Context) container.a(Context.class);
                String version;
                // extractor.a_2 picks the attribute: 22 target SDK, 23 minimum SDK, 24 device type
                // feature, and any other value the installer package.
                switch (extractor.a_2) {
                    case 22: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // A missing ApplicationInfo gives an empty string instead of null.
                        version = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 23: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        version = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 24:
                        // Checked in this order, so a device reporting several type features gets
                        // the first match; a device with none of them gets an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        } else {
                            version = "";
                        }
                        break;
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        // When no installer is recorded the result is an empty string; otherwise
                        // the name goes through FirebaseCommonRegistrar.a.
                        version = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        break;
                    }
                }
                return new V4.a(name, version);
            default:
                String sectionName = (String) this.first;
                B4.b_2 component = (B4.b_2) this.second;
                try {
                    Trace.beginSection(sectionName);
                    // endSection in finally keeps the Trace sections paired even when
                    // component.f.c throws.
                    return component.f.c(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Links cancellation and execution through one AtomicBoolean. A t1.n_2 built on it is
     * registered with completer.c when that is non-null, and the same flag and completer go to the
     * QueuedTaskRunnable queued on the executor. A null completer.c just skips the registration.
     */
    @Override
    public Object d(z.i completer) {
        Executor executor = (Executor) this.first;
        uc.l_2 block = (uc.l_2) this.second;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        t1.n_2 cancelListener = new t1.n_2(atomicBoolean, 1);
        z.h_2 taskCompleter = completer.c;
        if (taskCompleter != null) {
            taskCompleter.b(cancelListener, t1.k_2.INSTANCE);
        }
        executor.execute(new QueuedTaskRunnable(atomicBoolean, completer, (tc.a) block));
        return fc.y_2.a;
    }

    @Override
    public Object execute() {
        switch (this.type) {
            case 1:
                H2.i uploader = (H2.i) this.first;
                Iterable iterable = (Iterable) this.second;
                I2.i eventStore = (I2.i) ((I2.d_2) uploader.c);
                // An empty iterable skips the statement, so no DELETE with an empty id list is
                // ever built.
                if (iterable.iterator().hasNext()) {
                    // I2.i.y renders the ids into the IN list; the statement is compiled on
                    // eventStore.c() and executed for its effect only.
                    String statement = "DELETE FROM events WHERE _id in " + I2.i.y(iterable);
                    eventStore.c().compileStatement(statement).execute();
                }
                return null;
            default:
                H2.i healthUploader = (H2.i) this.first;
                // Each entry passes its Integer value unboxed, E2.c_2.INVALID_PAYLOD and its key
                // to k; a null value would throw while unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    ((I2.i) ((I2.c_2) healthUploader.i)).k(((Integer) entry.getValue()).intValue(), E2.c_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    /**
     * Handles a fragment result bundle that carries lh_date_selected_key and
     * lh_selected_date_has_history.
     */
    @Override
    public void f(Bundle bundle, String str) {
        LocationHistoryFragment locationHistoryFragment = (LocationHistoryFragment) this.first;
        View view = (View) this.second;
        Bc.u_2[] properties = LocationHistoryFragment.bindingProperties;
        uc.k_2.f(bundle, "result");
        long selectedDate = bundle.getLong("lh_date_selected_key");
        boolean hasHistory = bundle.getBoolean("lh_selected_date_has_history");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("LocationHistoryFragment", "onViewCreated", "result listener. date: " + selectedDate);
        // With history, the index is that of the first sync status whose date equals the selected
        // date, e.g. dates d0, d1, d2 with d1 selected give 1.
        if (hasHistory) {
            LocationHistoryViewModel viewModel = locationHistoryFragment.getViewModel();
            Iterator it = ((List) viewModel.syncStatuses).iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (((ItemHistorySyncStatusModel) it.next()).getDate() == selectedDate) {
                    break;
                } else {
                    i++;
                }
            }
            // No match is logged as a warning and falls back to index 0.
            if (i == -1) {
                Logger2 dialogLogger = Logger2.INSTANCE;
                Logger2.logWarning("LocationHistoryViewModel", "showSelectedDateByDialog", "History does not exist for selected date: " + selectedDate);
                i = 0;
            }
            viewModel.selectedIndex = i;
            Logger2.INSTANCE.logInfo("LocationHistoryViewModel", "showSelectedDateByDialog", "dateIndex: " + i);
            viewModel.refreshDateState();
            return;
        }
        String message = locationHistoryFragment.s(R.string.msg_no_location_history);
        uc.k_2.e(message, "getString(...)");
        // Without history, the no-history string and the view go to WindowUtils.showLongSnackbar,
        // whose return is kept in mapTask; the view model is left untouched.
        locationHistoryFragment.mapTask = WindowUtils.showLongSnackbar(view, message, null, 12);
    }

    /**
     * Removes key from requests.b while holding the lock on requests, then returns the same task
     * so the chain continues with its result.
     */
    @Override
    public Object i(B3.o_2 task) {
        T4.j requests = (T4.j) this.first;
        String key = (String) this.second;
        synchronized (requests) {
            ((x.e_2) requests.b).remove(key);
            return task;
        }
    }

    /**
     * Forwards the stored Intent to first.b whatever the task's outcome; the task itself is never
     * read.
     */
    @Override
    public void q(B3.o_2 task) {
        ((T4.g_2) this.first).b((Intent) this.second);
    }

    /**
     * Dispatches by type to one static helper each: 9 passes a Holder and an InputStream, 10 an
     * AbstractApiControl and a Class, and others an AbstractDecorator and a Class. Their checked
     * exceptions propagate to the caller.
     */
    @Override
    public void run() throws IOException, NoSuchMethodException {
        switch (this.type) {
            case 9:
                DefaultErrorListener.a((Holder) this.first, (InputStream) this.second);
                return;
            case 10:
                AbstractApiControl.a((AbstractApiControl) this.first, (Class) this.second);
                return;
            default:
                AbstractDecorator.e((AbstractDecorator) this.first, (Class) this.second);
                return;
        }
    }
}
