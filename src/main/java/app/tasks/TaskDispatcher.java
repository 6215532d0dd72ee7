/*
 * Runs one of many unrelated small jobs, chosen by the integer kind given at construction and
 * dispatched in run. Each instance carries two untyped slots, first and second, which every branch
 * casts to the types it expects, so the constructor caller must pair each kind with matching
 * objects or run fails with a ClassCastException. The jobs cover task continuation and listener
 * delivery, draining of sequential, serial and limited task queues, IPC connection setup and
 * request timeouts, API connection and sign-in results, lifecycle replay, menu popups, blur
 * invalidation, measurement trigger registration and constraint tracking. Kinds 9 and 22 overwrite
 * first while they run, and toString for kind 9 reads it, so an instance is not a fixed value
 * while it runs.
 */
package app.tasks;

import tasks.CompletionListener;
import tasks.SuccessListener;
import tasks.TaskListenerAdapter;
import tasks.ImmediateExecutor;
import tasks.TaskImpl;
import tasks.ContinuationAdapter;
import tasks.TaskExecutionException;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.TaskExecutors;

import common.MultiHandler;
import common.TriggerCallback;
import common.WorkSpec;
import common.ToStringHelper;
import common.ToStringEntry;

import concurrent.SequentialExecutor;

import arch.MappedValue;
import arch.SerialExecutor;

import continuations.SuspendedContinuation;

import coroutines.Dispatcher;
import coroutines.Job;
import coroutines.CoroutineExceptions;
import coroutines.PendingContinuation;

import scheduling.LimitedQueue;
import scheduling.DispatchSupport;

import ipc.Connection;
import ipc.ConnectionTask;
import ipc.Request;

import errors.IpcException;

import api.ConnectionFailure;
import api.ClientConnection;
import api.SignInCoordinator;
import api.LifecycleHelper;
import api.LifecycleFragment;
import api.PackageAddedReceiver;
import api.ListenerRef;
import api.ListenerNotifier;
import api.ClientHandler;

import client.ApiClient;

import internal.AccountAccessorProxy;
import internal.Checks;
import internal.AccountAccessor;
import internal.AccessorBinder;
import internal.Messages;

import availability.Availability;
import availability.UpdateChecks;

import futures.Futures;

import blur.BlurController;

import viewcompat.ViewRegistry;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.filament.Engine;
import com.google.android.filament.Stream;
import com.google.android.filament.Texture;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.signin.internal.zak;
import com.google.ar.core.F_2;
import com.google.ar.core.InstallActivity;
import com.google.ar.sceneform.rendering.EngineInstance;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import context.EmptyContext;

import work.WorkIds;
import work.WorkProcessor;
import work.WorkerWrapper;

import measurement.TriggerScheduler;
import measurement.MeasurementHost;
import app.measurement.MeasurementLogger;

import queue.RequestQueue;
import queue.QueuedRequest;

import support.SavedStateHolder;
import support.FontCallback;

import fonts.FontRequestHandle;

import functional.Consumer;

import logging.DebugLog;

import menu.MenuModel;

import install.InstallRequest;

import arinstall.InstallCallback;

import threading.ThreadChecks;

import engine.EngineHandle;

import results.Results;

import constraints.ConstraintTracking;

import scheduler.ConstraintScheduler;

public final class TaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run and toString; any value outside 0 to 28 takes the default engine
     * branch of run.
     */
    public final int kind;
    /**
     * Not final because kinds 9 and 22 store the runnable they are currently running here.
     */
    public Object first;
    /**
     * For most kinds this is the shared owner object, such as an executor, queue, adapter or
     * helper, whose lock the branch takes.
     */
    public final Object second;

    /**
     * No checks are made here; the types behind first and second are only checked by the casts in
     * run.
     */
    public TaskDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Same as above, but takes the two objects in reverse order.
    public TaskDispatcher(int kind, Object second, Object first, boolean reversed) {
        // The boolean is never read; it only selects this overload.
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds a kind 9 worker for the executor; first stays null until the worker polls its first
     * task, so toString reports the executor state until then.
     */
    public TaskDispatcher(SequentialExecutor executor) {
        kind = 9;
        second = executor;
    }

    private final void deliverResult() {
        // Delivery holds the adapter payload's monitor, so it cannot overlap any other code that
        // synchronizes on that same object.
        synchronized (((TaskListenerAdapter) second).payload) {
            ((SuccessListener) ((TaskListenerAdapter) second).listener).onSuccess(((TaskImpl) first).getResult());
        }
    }

    /**
     * exceuteQueue catches RuntimeExceptions itself, so only an Error reaches this handler.
     */
    private final void runSafely() {
        try {
            exceuteQueue();
        } catch (final Error e) {
            // Resetting the state to 1 (reported as IDLE by toString) under the queue lock lets a
            // later submission start a fresh worker instead of finding the executor still marked
            // as running.
            synchronized (((SequentialExecutor) second).queue) {
                ((SequentialExecutor) second).state = 1;
            }
            throw e;
        }
    }

    /**
     * Runs the mapper over first under the value's lock and publishes to target only when the
     * result differs from current.
     */
    private final void updateValue() {
        synchronized (((MappedValue) second).lock) {
            final Object apply = ((MappedValue) second).mapper.apply(first);
            final MappedValue mapped = (MappedValue) second;
            final Object current = mapped.current;
            // Worked cases: current null and result null publishes nothing; current "a" and result
            // "a" publishes nothing; current "a" and result "b" publishes "b"; current "a" and
            // result null publishes null, because "a".equals(null) is false.
            if (current == null && apply != null) {
                mapped.current = apply;
                mapped.target.setValue(apply);
            }
            else if (current != null && !current.equals(apply)) {
                final MappedValue changed = (MappedValue) second;
                changed.current = apply;
                changed.target.setValue(apply);
            }
        }
    }

    /**
     * Calls scheduleNext whether the task returns or throws, so the serial executor's chain keeps
     * moving after a failing task; the throwable is still rethrown.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) second).run();
        } catch (final Throwable t) {
            synchronized (((SerialExecutor) first).lock) {
                ((SerialExecutor) first).scheduleNext();
            }
            throw t;
        }
        synchronized (((SerialExecutor) first).lock) {
            ((SerialExecutor) first).scheduleNext();
        }
    }

    private final void onServiceConnected() {
        final Connection connection = (Connection) first;
        final IBinder binder = (IBinder) second;
        // Everything below runs under the connection's monitor, so the state change and the queued
        // ConnectionTask cannot interleave with other code that locks the connection.
        synchronized (connection) {
            if (binder == null) {
                connection.fail("Null service connection");
                return;
            }
            try {
                // Wrapping the binder can throw RemoteException; in that case the connection fails
                // with the exception's message and state is left unchanged.
                connection.messenger = new MultiHandler(binder);
            }
            catch (final RemoteException ex) {
                connection.fail(ex.getMessage());
                return;
            }
            // State 2 is set only after the messenger exists, so the ConnectionTask submitted next
            // sees a usable messenger.
            connection.state = 2;
            ((ScheduledExecutorService) connection.owner.executor).execute(new ConnectionTask(connection, 0));
        }
    }

    /**
     * Handles the timeout for the request in second, looked up again by id inside the connection
     * lock.
     */
    private final void onTimeout() {
        final Connection connection = (Connection) first;
        final int id = ((Request) second).id;
        synchronized (connection) {
            final Request request = (Request) connection.requests.get(id);
            // If no request with this id remains in the map, the timeout does nothing.
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + id);
            // The request is removed before it is failed, so the map no longer holds it when
            // failure handlers run and releaseIfIdle counts what is left.
            connection.requests.remove(id);
            request.fail(new IpcException("Timed out waiting for response", null));
            connection.releaseIfIdle();
        }
    }

    /**
     * Picks one of four routes for a connection failure, and only once the helper has started:
     * launch the failure's pending intent, show a resolution error dialog, report the failure to
     * the manager, or, for code 18, wait for the package to be installed again.
     */
    private final void handleConnectionResult() {
        final boolean started = ((LifecycleHelper) second).started;
        if (!started) {
            return;
        }
        final ConnectionResult result = ((ConnectionFailure) first).result;
        final int statusCode = result.b;
        // The first route needs both a nonzero b and a pending intent in c; otherwise the code
        // falls through to the resolution check.
        if (statusCode != 0 && result.c != null) {
            final LifecycleHelper helper = (LifecycleHelper) second;
            final Object host = helper.host;
            final Activity activity = helper.getActivity();
            final PendingIntent pendingIntent = result.c;
            Checks.checkNotNull(pendingIntent);
            final int clientId = ((ConnectionFailure) first).clientId;
            final int activityFlag = GoogleApiActivity.b;
            // The wrapping activity receives the pending intent and the failing client id and is
            // started for a result with request code 1.
            final Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", pendingIntent);
            intent.putExtra("failing_client_id", clientId);
            intent.putExtra("notify_manager", false);
            ((LifecycleFragment) host).startForResult(intent, 1);
            return;
        }
        final LifecycleHelper helper = (LifecycleHelper) second;
        final Availability availability = helper.availability;
        final Activity activity = helper.getActivity();
        final int code = result.b;
        // A non-null resolution intent from availability for this code means the user can act on
        // it, so an error dialog is shown with the helper as its listener.
        if (availability.getResolutionIntent(activity, null, code) != null) {
            final LifecycleHelper dialogHelper = (LifecycleHelper) second;
            final Availability dialogAvailability = dialogHelper.availability;
            final Activity dialogActivity = dialogHelper.getActivity();
            final LifecycleHelper listener = (LifecycleHelper) second;
            dialogAvailability.showErrorDialog(dialogActivity, (LifecycleFragment) dialogHelper.host, result.b, listener);
        }
        else {
            final int failedCode = result.b;
            // Any code other than 18 is reported to the manager straight away, after the helper's
            // pending failure is cleared.
            if (failedCode != 18) {
                final LifecycleHelper failedHelper = (LifecycleHelper) second;
                final int failedClientId = ((ConnectionFailure) first).clientId;
                failedHelper.pendingFailure.set(null);
                failedHelper.manager.onConnectionFailed(result, failedClientId);
                return;
            }
            // Play services is updating: show a progress dialog until the package is installed again.
            final LifecycleHelper updatingHelper = (LifecycleHelper) second;
            final Availability updatingAvailability = updatingHelper.availability;
            final Activity updatingActivity = updatingHelper.getActivity();
            updatingAvailability.getClass();
            final ProgressBar progressBar = new ProgressBar(updatingActivity, null, 16842874);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(0);
            final AlertDialog dialog = new AlertDialog.Builder(updatingActivity).setView(progressBar).setMessage(Messages.errorMessage(updatingActivity, 18)).setPositiveButton("", null).create();
            Availability.showDialog(updatingActivity, dialog, "GooglePlayServicesUpdatingDialog", updatingHelper);
            final LifecycleHelper receiverHelper = (LifecycleHelper) second;
            final Context applicationContext = receiverHelper.getActivity().getApplicationContext();
            // The handler holds this dispatcher and the dialog, and the receiver registered below
            // is built around it.
            final MultiHandler handler = new MultiHandler(10, this, dialog, false);
            receiverHelper.availability.getClass();
            final IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            intentFilter.addDataScheme("package");
            final PackageAddedReceiver receiver = new PackageAddedReceiver(handler);
            if (Build.VERSION.SDK_INT >= 33) {
                if (Build.VERSION.SDK_INT >= 33) {
                    applicationContext.registerReceiver(receiver, intentFilter, 2);
                }
                else {
                    applicationContext.registerReceiver(receiver, intentFilter);
                }
            }
            else {
                applicationContext.registerReceiver(receiver, intentFilter);
            }
            // Storing the context lets the block below unregister the receiver; that block reads
            // and clears it under the receiver's lock, so a second pass through it finds null and
            // skips the unregister.
            receiver.context = applicationContext;
            // If UpdateChecks reports no update in progress once the receiver is in place, the
            // wait is torn down at once: the pending failure is cleared, message 3 goes to the
            // manager's handler, the dialog is dismissed and the receiver unregistered.
            if (!UpdateChecks.isUpdating(applicationContext)) {
                final LifecycleHelper idleHelper = (LifecycleHelper) second;
                idleHelper.pendingFailure.set(null);
                final Handler managerHandler = idleHelper.manager.handler;
                managerHandler.sendMessage(managerHandler.obtainMessage(3));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                synchronized (receiver) {
                    final Context registered = receiver.context;
                    if (registered != null) {
                        registered.unregisterReceiver(receiver);
                    }
                    receiver.context = null;
                }
            }
        }
    }

    /**
     * Runs first, then keeps polling the limited queue and running each task it returns until the
     * queue is empty or the dispatcher should take the worker back.
     */
    private final void drainChain() {
        try {
            int n = 0;
            while (true) {
                try {
                    ((Runnable) first).run();
                } catch (final Throwable t) {
                    // Each task's throwable goes to the coroutine exception handler, so one
                    // failing task does not end the loop or skip the tasks after it.
                    CoroutineExceptions.handle(t, EmptyContext.INSTANCE);
                }
                final Runnable runnable = ((LimitedQueue) second).pollTask();
                if (runnable == null) {
                    return;
                }
                // The next task is kept in first so that, when this instance is dispatched again
                // below, its next run starts with that task.
                first = runnable;
                ++n;
                // After 16 tasks in a row, hand the worker back to the dispatcher if it needs it.
                if (n >= 16) {
                    final LimitedQueue limited = (LimitedQueue) second;
                    if (DispatchSupport.needsDispatch(limited.dispatcher, limited)) {
                        final LimitedQueue requeued = (LimitedQueue) second;
                        DispatchSupport.dispatch(requeued.dispatcher, requeued, this);
                        return;
                    }
                }
            }
        } catch (final Throwable t) {
            // Reached only for throwables from outside the per-task catch, such as pollTask or the
            // dispatch calls; the running-worker count is lowered under the worker lock before
            // rethrowing.
            final LimitedQueue limited = (LimitedQueue) second;
            synchronized (limited.workerLock) {
                LimitedQueue.RUNNING_WORKERS.decrementAndGet(limited);
            }
            throw t;
        }
    }

    /**
     * Drains the sequential executor's queue on the calling thread, one task at a time, taking the
     * queue lock only to poll and change state.
     */
    public void exceuteQueue() {
        int n = 0;
        boolean interrupted = false;
        try {
            while (true) {
                final ArrayDeque deque = ((SequentialExecutor) second).queue;
                synchronized (deque) {
                    // Only on the first pass: if another worker has already set state 4 (RUNNING),
                    // this one returns without touching the queue; otherwise it claims the
                    // executor and counts the run.
                    if (n == 0) {
                        final SequentialExecutor executor = (SequentialExecutor) second;
                        if (executor.state == 4) {
                            return;
                        }
                        ++executor.runCount;
                        executor.state = 4;
                        n = 1;
                    }
                    // An empty poll sets state 1 and returns inside the same lock, so any task
                    // offered after this point sees an idle executor.
                    first = (Runnable) ((SequentialExecutor) second).queue.poll();
                    if (first == null) {
                        ((SequentialExecutor) second).state = 1;
                        return;
                    }
                }
                // Thread.interrupted clears the flag before each task, so an interrupt left by one
                // task cannot leak into the next; every one seen is remembered and restored in the
                // finally block.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) first).run();
                } catch (final RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on with the next task; an
                    // Error is not caught here and ends the drain through runSafely.
                    SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) first, e);
                } finally {
                    // Clearing first after each task lets toString show the executor state rather
                    // than a finished runnable.
                    first = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // Kinds 0 to 8 and 12 to 28 are handled below or in helpers; any kind outside 0 to 28
        // reaches the default branch.
        switch (kind) {
            case 9: {
                runSafely();
                return;
            }
            case 10: {
                updateValue();
                return;
            }
            case 11: {
                runAndRelease();
                return;
            }
            case 12: {
                // Resumes the continuation that H1_2.s returns for first with a failed result
                // carrying the throwable from second.
                H1_2.s((SuspendedContinuation) first).resumeWith(Results.failure((Throwable) second));
                return;
            }
            case 13: {
                ((PendingContinuation) second).resumeOn((Dispatcher) first);
                return;
            }
            case 14: {
                onServiceConnected();
                return;
            }
            case 15: {
                onTimeout();
                return;
            }
            case 16: {
                // An interrupt while putting restores the thread's interrupt flag instead of
                // propagating the exception.
                try {
                    ((RequestQueue) second).pending.put((QueuedRequest) first);
                }
                catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 17: {
                final ConnectionResult connectionResult = (ConnectionResult) first;
                final ClientConnection connection = (ClientConnection) second;
                final ApiClient apiClient = connection.client;
                // With no handler registered for this connection's api key, the result is dropped.
                final ClientHandler handler = (ClientHandler) connection.manager.clients.get(connection.apiKey);
                if (handler == null) {
                    return;
                }
                if (connectionResult.b == 0) {
                    connection.ready = true;
                    // The remote service is fetched only when an account accessor is already
                    // stored; case 19 stores it and fetches only when ready is set, so whichever
                    // of the two runs second makes the call.
                    if (apiClient.requiresSignIn()) {
                        if (connection.ready) {
                            final AccountAccessor accessor = connection.accountAccessor;
                            if (accessor != null) {
                                apiClient.getRemoteService(accessor, connection.scopes);
                            }
                        }
                    }
                    else {
                        // Clients that need no sign-in fetch the service at once with their own
                        // scopes; a SecurityException disconnects the client and reports a new
                        // failure result built with code 10.
                        try {
                            apiClient.getRemoteService(null, apiClient.getScopes());
                        }
                        catch (final SecurityException ex) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", (Throwable) ex);
                            apiClient.disconnect("Failed to get service from broker.");
                            handler.handleFailure(new ConnectionResult(10, null, null), null);
                        }
                    }
                }
                else {
                    handler.handleFailure(connectionResult, null);
                }
                return;
            }
            case 18: {
                final ListenerRef ref = (ListenerRef) first;
                final ListenerNotifier notifier = (ListenerNotifier) second;
                final Object listener = ref.listener;
                // A listener reference that has already been emptied is skipped without notifying.
                if (listener != null) {
                    notifier.notifyListener(listener);
                }
                return;
            }
            case 20: {
                handleConnectionResult();
                return;
            }
            case 22: {
                drainChain();
                return;
            }
            // Handles a sign-in response; every path that returns normally disconnects the sign-in
            // client, either just before the early return below or at the end.
            case 19: {
                final SignInCoordinator coordinator = (SignInCoordinator) second;
                final zak response = (zak) first;
                final ConnectionResult signInResult = response.b;
                Exception e = null;
                if (signInResult.b == 0) {
                    final zav resolveResponse = response.c;
                    Checks.checkNotNull(resolveResponse);
                    final ConnectionResult resolveResult = resolveResponse.c;
                    // A successful sign-in whose nested result has a nonzero b is reported as a
                    // failure through the connection.
                    if (resolveResult.b != 0) {
                        final String value = String.valueOf(resolveResult);
                        e = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(value), (Throwable) e);
                        coordinator.connection.reportFailure(resolveResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    final ClientConnection connection = coordinator.connection;
                    final IBinder binder = resolveResponse.b;
                    AccountAccessor asInterface = null;
                    // queryLocalInterface yields the local object when the binder lives in this
                    // process; otherwise a proxy is built around the binder with the same
                    // interface name.
                    if (binder != null) {
                        final int code = AccessorBinder.code;
                        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            asInterface = (AccountAccessor) queryLocalInterface;
                        }
                        else {
                            asInterface = new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                        }
                    }
                    final Set scopes = coordinator.scopes;
                    connection.getClass();
                    // Both an accessor and scopes are needed; if either is missing, a failure
                    // built with code 4 is reported instead.
                    if (asInterface != null && scopes != null) {
                        connection.accountAccessor = asInterface;
                        connection.scopes = scopes;
                        if (connection.ready) {
                            connection.client.getRemoteService(asInterface, scopes);
                        }
                    }
                    else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.reportFailure(new ConnectionResult(4, null, null));
                    }
                }
                else {
                    coordinator.connection.reportFailure(signInResult);
                }
                coordinator.signInClient.disconnect();
                return;
            }
            // Replays lifecycle callbacks up to the level the holder has reached: above 0 create
            // (with any saved bundle), 2 or more start, 3 or more resume, and 4 or more stop.
            case 21: {
                // Worked cases: level 0 calls nothing; level 1 calls only onCreate; level 3 calls
                // onCreate, sets started, then onStart and onResume; level 4 adds onStop. started
                // is set before onStart so code run from onStart already sees it.
                final LifecycleHelper helper = (LifecycleHelper) first;
                final SavedStateHolder holder = (SavedStateHolder) second;
                Bundle bundle = null;
                if (holder.level > 0) {
                    final Bundle savedState = (Bundle) holder.savedState;
                    if (savedState != null) {
                        bundle = savedState.getBundle("ConnectionlessLifecycleHelper");
                    }
                    helper.onCreate(bundle);
                }
                if (holder.level >= 2) {
                    helper.started = true;
                    helper.onStart();
                }
                if (holder.level >= 3) {
                    helper.onResume();
                }
                if (holder.level >= 4) {
                    helper.onStop();
                }
                return;
            }
            case 23: {
                final FontRequestHandle request = (FontRequestHandle) first;
                final Typeface typeface = (Typeface) second;
                final FontCallback callback = (FontCallback) request.callback;
                // Without a callback on the request, the retrieved typeface is dropped.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            }
            // Hands second to the consumer held in first.
            case 24: {
                ((Consumer) first).accept(second);
                return;
            }
            case 25: {
                final BlurController blur = (BlurController) first;
                final ArrayList list = (ArrayList) second;
                DebugLog.debug(blur, "onPreDraw position Change invalidateBlurTargetView " + list);
                // Each target view is invalidated before invalidatePending is cleared, so the flag
                // stays set for the whole pass.
                for (final View view : (ArrayList<View>) list) {
                    view.invalidate();
                }
                blur.invalidatePending = false;
                return;
            }
            case 26: {
                final androidx.appcompat.widget.g_2 popup = (androidx.appcompat.widget.g_2) first;
                final androidx.appcompat.widget.m_2 presenter = (androidx.appcompat.widget.m_2) second;
                final MenuModel menu = presenter.c;
                // The menu's close callback is run first, whenever both the menu and its callback
                // exist.
                if (menu != null && menu.callback != null) {
                    menu.callback.onClose(menu);
                }
                final View anchor = (View) presenter.h;
                final Resources resources = presenter.b.getResources();
                final int dimensionPixelSize = resources.getDimensionPixelSize(2131101048);
                // presenter.v receives the popup only when the anchor view exists, is attached to
                // a window and popup.e succeeds with the resource offset; presenter.x is cleared
                // either way.
                if (anchor != null && anchor.getWindowToken() != null && popup.e(dimensionPixelSize, 0)) {
                    presenter.v = popup;
                }
                presenter.x = null;
                return;
            }
            case 27: {
                final androidx.appcompat.widget.g_2 popup = (androidx.appcompat.widget.g_2) first;
                final com.google.android.material.navigation.i navigation = (com.google.android.material.navigation.i) second;
                final MenuModel menu = navigation.j;
                if (menu != null && menu.callback != null) {
                    menu.callback.onClose(menu);
                }
                if (navigation.k != null) {
                    final int verticalOffset = navigation.n.getResources().getDimensionPixelSize(2131101106);
                    final View view = navigation.k.O;
                    final WeakHashMap registry = ViewRegistry.tags;
                    // Layout direction 1 is right-to-left; the horizontal offset is then negated,
                    // so an offset of 8 pixels becomes -8, while the vertical offset is always
                    // passed as negative.
                    final boolean rtl = view.getLayoutDirection() == 1;
                    int horizontalOffset = 0;
                    if (navigation.k.m0) {
                        horizontalOffset = navigation.n.getResources().getDimensionPixelSize(2131101365);
                    }
                    // navigation.r receives the popup only when navigation.k is attached and
                    // popup.e succeeds; navigation.p is cleared either way.
                    if (navigation.k.getWindowToken() != null && popup.e(rtl ? -horizontalOffset : horizontalOffset, -verticalOffset)) {
                        navigation.r = popup;
                    }
                }
                navigation.p = null;
                return;
            }
            case 28: {
                // getAndSet lets only the first caller that finds the flag false launch the
                // fullscreen flow; each later caller finds true and does nothing.
                if (!((AtomicBoolean) first).getAndSet(true)) {
                    Log.w("ARCore-InstallService", "requestInstall timed out, launching fullscreen.");
                    final InstallRequest request = (InstallRequest) second;
                    F_2.e((InstallActivity) request.activity, (InstallCallback) request.callback);
                    return;
                }
                return;
            }
            case 0: {
                final TriggerCallback callback = (TriggerCallback) second;
                final ExecutableFuture future = (ExecutableFuture) first;
                // Futures.getDone expects a completed future; the cause of an ExecutionException
                // is unwrapped, while RuntimeExceptions and Errors go to the callback as they are.
                try {
                    Futures.getDone(future);
                }
                catch (final ExecutionException ex) {
                    callback.handleFailure(ex.getCause());
                    return;
                }
                catch (final RuntimeException | Error ex) {
                    callback.handleFailure(ex);
                    return;
                }
                final TriggerScheduler scheduler = (TriggerScheduler) callback.service;
                // After the worker-thread check, the callback is told of success, the scheduler
                // leaves its registering mode with state 1, and registerNext moves on to the next
                // trigger.
                scheduler.checkWorkerThread();
                callback.onRegistered();
                scheduler.registering = false;
                scheduler.state = 1;
                final MeasurementLogger logger = ((MeasurementHost) scheduler.host).logger;
                MeasurementHost.checkInitialized(logger);
                logger.verbose.log(((zzoh) callback.trigger).a_2, "Successfully registered trigger URI");
                scheduler.registerNext();
                return;
            }
            case 7: {
                final TaskListenerAdapter adapter = (TaskListenerAdapter) second;
                final TaskImpl next;
                try {
                    // The success continuation turns the finished task's result into the next task
                    // that the adapter will follow.
                    next = ((SuccessContinuation) adapter.payload).then(((TaskImpl) first).getResult());
                }
                catch (final TaskExecutionException ex) {
                    // A TaskExecutionException stands for its cause when that cause is an
                    // Exception; otherwise the wrapper itself is reported.
                    if (ex.getCause() instanceof Exception) {
                        adapter.onFailure((Exception) ex.getCause());
                        return;
                    }
                    adapter.onFailure(ex);
                    return;
                }
                catch (final CancellationException ex) {
                    // This catch must stay ahead of the Exception catch, because
                    // CancellationException is itself an Exception and would otherwise be reported
                    // as a failure instead of a cancellation.
                    adapter.onCanceled();
                    return;
                }
                catch (final Exception ex) {
                    adapter.onFailure(ex);
                    return;
                }
                // A continuation that returns null fails the adapter with a NullPointerException
                // instead of leaving it waiting.
                if (next == null) {
                    adapter.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The adapter listens for all three outcomes of the next task on the immediate
                // executor, so it completes on whatever thread completes that task.
                final ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
                next.addOnSuccessListener(executor, adapter);
                next.addOnFailureListener(executor, adapter);
                next.addOnCanceledListener(executor, adapter);
                return;
            }
            case 8: {
                final TaskImpl task = (TaskImpl) first;
                // Runs the callable and completes the task with its value or its exception.
                try {
                    task.setResult(((Callable) second).call());
                }
                catch (final Exception ex) {
                    task.setException(ex);
                }
                catch (final Throwable t) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in a
                    // RuntimeException before being stored.
                    task.setException(new RuntimeException(t));
                }
                return;
            }
            case 4: {
                final TaskListenerAdapter adapter = (TaskListenerAdapter) second;
                // The completion listener runs while holding the adapter payload's monitor, the
                // same lock used when delivering failure and success.
                synchronized (adapter.payload) {
                    ((CompletionListener) adapter.listener).onComplete((TaskImpl) first);
                }
                return;
            }
            case 5: {
                final TaskListenerAdapter adapter = (TaskListenerAdapter) second;
                synchronized (adapter.payload) {
                    final FailureListener failureListener = (FailureListener) adapter.listener;
                    final Exception exception = ((TaskImpl) first).getException();
                    // The task must have failed; a null exception fails this check before the
                    // listener is called.
                    Checks.checkNotNull(exception);
                    failureListener.onFailure(exception);
                }
                return;
            }
            case 6: {
                deliverResult();
                return;
            }
            case 3: {
                final ContinuationAdapter adapter = (ContinuationAdapter) second;
                final TaskImpl resultTask = adapter.resultTask;
                final TaskImpl next;
                try {
                    // The continuation receives the finished task and returns the task whose
                    // outcome the adapter will follow.
                    next = (TaskImpl) adapter.continuation.apply((TaskImpl) first);
                }
                catch (final TaskExecutionException ex) {
                    // Exceptions from the continuation go to the result task, with a
                    // TaskExecutionException unwrapped to its cause when that cause is an
                    // Exception.
                    if (ex.getCause() instanceof Exception) {
                        resultTask.setException((Exception) ex.getCause());
                        return;
                    }
                    resultTask.setException(ex);
                    return;
                }
                catch (final Exception ex) {
                    resultTask.setException(ex);
                    return;
                }
                // A non-null next task gets the adapter as its success, failure and cancel
                // listener on the immediate executor.
                if (next == null) {
                    adapter.onFailure(new NullPointerException("Continuation returned null"));
                }
                else {
                    final ImmediateExecutor executor = TaskExecutors.IMMEDIATE;
                    next.addOnSuccessListener(executor, adapter);
                    next.addOnFailureListener(executor, adapter);
                    next.addOnCanceledListener(executor, adapter);
                }
                return;
            }
            case 2: {
                // A canceled source task cancels the result task without calling the continuation.
                if (((TaskImpl) first).canceled) {
                    ((ContinuationAdapter) second).resultTask.setCanceled();
                }
                else {
                    final Object value;
                    try {
                        // Otherwise the continuation's return value becomes the result, and its
                        // exceptions, unwrapped as in case 3, become the result task's exception.
                        value = ((ContinuationAdapter) second).continuation.apply((TaskImpl) first);
                    }
                    catch (final TaskExecutionException ex) {
                        if (ex.getCause() instanceof Exception) {
                            ((ContinuationAdapter) second).resultTask.setException((Exception) ex.getCause());
                        }
                        else {
                            ((ContinuationAdapter) second).resultTask.setException(ex);
                        }
                        return;
                    }
                    catch (final Exception ex) {
                        ((ContinuationAdapter) second).resultTask.setException(ex);
                        return;
                    }
                    ((ContinuationAdapter) second).resultTask.setResult(value);
                }
                return;
            }
            case 1: {
                // Looks up the work item's spec under the processor lock and keeps only the spec,
                // so constraint tracking below runs outside that lock.
                final WorkProcessor processor = ((ConstraintScheduler) second).runtime.processor;
                final String workId = (String) first;
                WorkSpec spec = null;
                synchronized (processor.lock) {
                    final WorkerWrapper wrapper = processor.getWrapper(workId);
                    if (wrapper != null) {
                        spec = wrapper.spec;
                    }
                }
                // Work that no longer has a wrapper, or whose spec has no constraints, is left
                // untracked.
                if (spec != null && spec.hasConstraints()) {
                    // The spec and its listening job are stored under the same scheduler lock and
                    // the same id, so tracked and jobs change together.
                    synchronized (((ConstraintScheduler) second).lock) {
                        ((ConstraintScheduler) second).tracked.put(WorkIds.idOf(spec), spec);
                        final ConstraintScheduler scheduler = (ConstraintScheduler) second;
                        final Job job = ConstraintTracking.listen(scheduler.tracker, spec, scheduler.config.dispatcher, scheduler);
                        ((ConstraintScheduler) second).jobs.put(WorkIds.idOf(spec), job);
                    }
                }
                return;
            }
            default: {
                // The thread check runs first, and nothing is passed to the engine unless its
                // handle is valid.
                ThreadChecks.checkThread();
                final EngineHandle handle = EngineInstance.a();
                final Engine engine = (Engine) handle.engine;
                if (handle.isValid()) {
                    final Texture texture = (Texture) first;
                    // A null texture is skipped and only the stream is passed to engine.l.
                    if (texture != null) {
                        engine.n(texture);
                    }
                    engine.l((Stream) second);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 9: {
                final Runnable running = (Runnable) first;
                String value = null;
                // A worker in the middle of a task shows that runnable; otherwise it shows the
                // executor state.
                if (running != null) {
                    value = "SequentialExecutorWorker{running=" + running + "}";
                }
                else {
                    final StringBuilder append = new StringBuilder("SequentialExecutorWorker{state=");
                    final int state = ((SequentialExecutor) second).state;
                    // States 1 to 4 are shown as IDLE, QUEUING, QUEUED and RUNNING, so state 3
                    // gives "SequentialExecutorWorker{state=QUEUED}"; any other value prints
                    // "null".
                    if (state == 1) {
                        value = "IDLE";
                    }
                    else if (state == 2) {
                        value = "QUEUING";
                    }
                    else if (state == 3) {
                        value = "QUEUED";
                    }
                    else if (state == 4) {
                        value = "RUNNING";
                    }
                    else {
                        value = "null";
                    }
                    value = append.append(value).append("}").toString();
                }
                return value;
            }
            case 0: {
                // Builds the text from the class's simple name with the callback appended as the
                // one entry.
                final ToStringHelper helper = new ToStringHelper(TaskDispatcher.class.getSimpleName());
                final TriggerCallback callback = (TriggerCallback) second;
                final ToStringEntry entry = new ToStringEntry(24);
                ((ToStringEntry) helper.tail).next = entry;
                // The new entry is linked after the current tail and then becomes the tail, so the
                // helper's toString includes the callback.
                helper.tail = entry;
                entry.value = callback;
                return helper.toString();
            }
        }
    }
}
