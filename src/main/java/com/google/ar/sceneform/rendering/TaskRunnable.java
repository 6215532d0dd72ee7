/*
 * Runs one of eighteen numbered tasks, or a fallback, each time run() is called: taskType picks a
 * switch branch, and the two Object fields carry that branch's inputs, which the branch casts to
 * the types it expects. The general constructor lets a caller pick any type. The typed
 * constructors fix the type number and the argument order so that the casts in run() match. Many
 * branches reach a shared measurement runtime through their arguments, read its logger, scheduler
 * and preferences, and check that they are on its worker thread. Branch 6 performs that runtime's
 * one-time start-up in a fixed order. Any type outside 0 to 17 falls to the default branch, which
 * reports a finished job to a job-service host.
 */
package com.google.ar.sceneform.rendering;

import account.ServiceConnectionImpl;
import app.analytics2.AnalyticsUtils;
import analytics.PackageManagerWrappers;
import background.DelayedWorkTracker;
import common.PreconditionChecks;
import component.ComponentBase;
import consent.ConsentResetTracker;
import executor.GlideThreadFactory;
import health.ActionHolder;
import interceptor.EventInterceptor;
import measurement.ApiHolder;
import measurement.AppIdentity;
import measurement.CheckFirstNotifyTimeContinuation;
import app.measurement.ConsentSettings;
import measurement.ConsentState;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.ConsentUpdateTask;
import measurement.DelayedTask;
import measurement.ErrorEvent;
import app.measurement.FirstOpenStore;
import measurement.GetAllHistoryContinuation;
import measurement.GoogleAppIdResolver;
import measurement.JobServiceCallback;
import measurement.LifecycleTracker;
import measurement.LocalStore;
import measurement.LogChannel;
import measurement.MeasurementConfig;
import measurement.MeasurementEngine;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementServiceConnection;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementUtils;
import app.measurement.PreferenceStore;
import measurement.RadioBindingBase;
import measurement.ScheduledTask;
import measurement.Scheduler;
import measurement.ScreenInfo;
import measurement.TaskHost;
import measurement.TcfPreferenceListener;
import measurement.UploadJobScheduler;
import model.RetryPolicy;
import nearby.NearbyBinder;
import app.permission.PermissionDialogController;
import prefs.StringPreference;
import receiver.MeasurementBroadcastReceiver;
import refcount.SharedReference;
import tasks.IndexedRunnable;
import app.obtazo.ui.MainFragment;
import util.ThreadPreconditions;
import work.Logger2;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.BinderProxy;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.InstallReferrerService;
import com.google.android.gms.internal.measurement.InstallReferrerServiceProxy;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.internal.measurement.TriggerUriFlags;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.gms.measurement.internal.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.internal.LocalAttribution;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three fields are final, so an instance never changes after construction. run() may execute
 * more than once on the same instance, and branch 4 relies on this by posting the instance itself
 * to a scheduler so that it runs again off the main thread.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run(). Every value from 0 to 17 has its own branch. Any other
     * value reaches the default branch, which expects a JobParameters as primaryArg and a
     * controller with a job-service host as secondaryArg.
     */
    public final int taskType;
    /**
     * Each branch casts this field to its own type. A wrongly typed argument is therefore not
     * caught at construction; it fails only when run() reaches the cast.
     */
    public final Object primaryArg;
    /**
     * Holds the second input and follows the same rule as primaryArg: its type must match whatever
     * the chosen branch casts it to.
     */
    public final Object secondaryArg;

    /**
     * Stores the three values exactly as given. Nothing checks here that the argument types suit
     * the chosen branch.
     */
    public TaskRunnable(int type, Object primary, Object secondary) {
        taskType = type;
        primaryArg = primary;
        secondaryArg = secondary;
    }

    /**
     * Builds the screen-report task, type 14. The continuation must be non-null. A null screenInfo
     * is allowed and is later reported as a screen with id 0 and null names.
     */
    public TaskRunnable(GetAllHistoryContinuation getAllHistoryContinuation, ScreenInfo screenInfo) {
        taskType = 14;
        secondaryArg = screenInfo;
        Objects.requireNonNull(getAllHistoryContinuation);
        primaryArg = getAllHistoryContinuation;
    }

    /**
     * Builds the session-id query, type 8. The ApiHolder must be non-null. The receiver later gets
     * either the stored session timestamp or a null reply.
     */
    public TaskRunnable(ApiHolder apiHolder, BundleReceiver bundleReceiver) {
        taskType = 8;
        secondaryArg = bundleReceiver;
        Objects.requireNonNull(apiHolder);
        primaryArg = apiHolder;
    }

    /**
     * Builds the pending-task enqueue, type 17. The runnable becomes primaryArg and the engine
     * becomes secondaryArg. The controller argument is accepted but not stored.
     */
    public TaskRunnable(PermissionDialogController permissionDialogController, MeasurementEngine engine, Runnable runnable) {
        taskType = 17;
        secondaryArg = engine;
        primaryArg = runnable;
    }

    // Same as the general constructor, but takes the two arguments in the opposite order.
    public TaskRunnable(int type, Object secondary, Object primary, boolean swapped) {
        taskType = type;
        secondaryArg = secondary;
        primaryArg = primary;
    }

    /**
     * Builds the install-referrer request, type 5. The first connection becomes primaryArg and the
     * referrer service becomes secondaryArg. The third argument is not stored.
     */
    public TaskRunnable(ServiceConnectionImpl connection, InstallReferrerService referrerService, ServiceConnectionImpl other) {
        taskType = 5;
        secondaryArg = referrerService;
        primaryArg = connection;
    }


    @Override
    public void run() {
        // Branches that end with break behave the same as branches that end with return, because
        // nothing follows the switch.
        switch (taskType) {
            case 1: {
                GlideThreadFactory item = (GlideThreadFactory) primaryArg;
                // StrictMode.setThreadPolicy applies to the calling thread. With this flag set,
                // any network access during the wrapped runnable ends the process through
                // penaltyDeath, and so does network access in any later work on the same thread.
                if (item.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }
                // Catching Throwable stops a failure in the wrapped work from escaping run() and
                // ending the thread. The failure is only logged, and only when the tag is loggable
                // at ERROR level; otherwise it is dropped silently.
                try {
                    Runnable r = (Runnable) secondaryArg;
                    r.run();
                } catch (Throwable t) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", t);
                    }
                }
                break;
            }
            case 0: {
                // The thread check runs before the completion callback and the reference release,
                // so neither takes place on the wrong thread.
                ThreadPreconditions.check();
                ModifySafePlaceContinuation continuation = (ModifySafePlaceContinuation) primaryArg;
                // A null continuation is skipped, so this branch can be used only to release a
                // reference.
                if (continuation != null) {
                    continuation.complete();
                }
                SharedReference reference = (ItemListAdapter) secondaryArg;
                if (reference != null) {
                    // Each run releases exactly one reference, and the object is disposed when the
                    // count reaches zero or less. Example: a count of 2 becomes 1 and nothing more
                    // happens; a count of 1 becomes 0 and dispose() runs.
                    int remaining = reference.referenceCount - 1;
                    reference.referenceCount = remaining;
                    if (remaining <= 0) {
                        reference.dispose();
                    }
                }
                break;
            }
            case 2: {
                MainFragment mainFragment = (MainFragment) primaryArg;

                View view = (View) secondaryArg;
                // All of the padding work is delegated to the static method, which takes the view
                // first and the fragment second.
                MainFragment.updateMapPadding(view, mainFragment);

                break;
            }
            case 3: {
                Logger2 logger = Logger2.get();
                RetryPolicy jobInfo = (RetryPolicy) secondaryArg;
                // The work id is logged before the handoff, so the log entry appears even when the
                // schedule call itself fails.
                logger.debug(DelayedWorkTracker.TAG, "Scheduling work " + jobInfo.id);
                ((DelayedWorkTracker) primaryArg).scheduler.schedule(jobInfo);

                break;

            }
            case 4: {
                TaskHost taskHost = (TaskHost) secondaryArg;
                // Initialization is ensured first, before the thread check, so it happens even
                // when the task is then re-posted.
                taskHost.ensureInitialized();
                if (NearbyBinder.isMainThread()) {
                    // Re-post onto the worker thread instead of running on the main thread.
                    taskHost.getScheduler().post(this);
                    break;
                }
                // scheduledTime also serves as a pending marker, where zero means there is nothing
                // to run. It is cleared before runTask(), so running this instance again does
                // nothing until something sets the time back to a nonzero value.
                DelayedTask delayedTask = (DelayedTask) primaryArg;
                boolean b = delayedTask.scheduledTime != 0L;
                delayedTask.scheduledTime = 0L;
                if (b) {
                    delayedTask.runTask();
                }

                break;
            }
            case 5: {
                ServiceConnectionImpl connection = (ServiceConnectionImpl) primaryArg;
                // The connection's target must be a controller whose host is the
                // MeasurementRuntime. Its payload must be the package name string used below.
                MeasurementRuntime runtime = (MeasurementRuntime) ((PermissionDialogController) connection.target).host;
                Scheduler scheduler = runtime.scheduler;
                MeasurementRuntime.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                Bundle bundle = new Bundle();
                // The request bundle carries only the package name, stored under the key
                // package_name.
                bundle.putString("package_name", (String) connection.payload);
                InstallReferrerService referrerService = (InstallReferrerService) secondaryArg;
                try {
                    BinderProxy proxy = (InstallReferrerServiceProxy) referrerService;
                    Parcel request = proxy.obtainData();
                    ParcelHelper.writeBundle(request, bundle);
                    // Transaction code 1 sends the bundle through the binder proxy. The reply
                    // parcel is read as a Bundle and then recycled.
                    Parcel reply = proxy.transact(1, request);
                    Bundle response = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null response is only logged as an error. No other action follows from it.
                    if (response == null) {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.checkInitialized(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    MeasurementLogger logger3 = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger3);
                    logger3.error.logWithArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                Scheduler scheduler3 = runtime.scheduler;
                MeasurementRuntime.checkInitialized(scheduler3);
                scheduler3.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 6: {
                // In this branch UNINITIALIZED marks a value as unset. Manifest defaults and
                // bundle values equal to it are ignored by the consent steps below.
                ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
                MeasurementRuntime runtime = (MeasurementRuntime) primaryArg;
                ErrorEvent params = (ErrorEvent) secondaryArg;
                Scheduler scheduler = runtime.scheduler;
                MeasurementLogger logger = runtime.logger;
                PreferenceStore preferenceStore = runtime.preferences;
                MeasurementUtils utils = runtime.utils;

                // Every start-up step below must run on the scheduler's worker thread.
                MeasurementRuntime.checkInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                MeasurementConfig config = runtime.config;
                // These four components are built, initialized and stored on runtime before the
                // inline set-up of utils, preferences, identity and the upload scheduler. Later
                // steps read them back through runtime.
                LifecycleTracker lifecycleTracker = new LifecycleTracker(runtime);
                lifecycleTracker.initializeComponent();
                runtime.lifecycleTracker = lifecycleTracker;
                InitializationParams initParams = params.initParams;
                // When initParams is missing, the version passed on is 0.
                long paramsVersion = initParams == null ? 0L : initParams.version;
                long bundledVersion = params.bundledVersion;
                AppIdentity appIdentity = new AppIdentity(runtime, bundledVersion, paramsVersion);
                appIdentity.initialize();
                runtime.appIdentity = appIdentity;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initialize();
                runtime.localStore = localStore;
                GetAllHistoryContinuation serviceClient = new GetAllHistoryContinuation(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;

                // Each inline set-up below follows the same pattern. It refuses a second
                // initialization, fills the component's fields, increments
                // runtime.initializedComponents and then sets the component's initialized flag.
                // The count is compared with expectedComponentCount once all of them have
                // finished.
                boolean utilsInitialized = utils.initialized;
                MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
                if (utilsInitialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorkerThread();
                // A zero draw is treated as unusable and drawn once more. If the second draw is
                // also zero, only a warning is logged before the value is stored.
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        MeasurementLogger utilsLogger = ((MeasurementRuntime) utils.runtime).logger;
                        MeasurementRuntime.checkInitialized(utilsLogger);
                        utilsLogger.warning.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomId.set(nextLong);
                utilsRuntime.initializedComponents.incrementAndGet();
                utils.initialized = true;

                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Mode 0 is Context.MODE_PRIVATE.
                preferenceStore.preferences = ((MeasurementRuntime) preferenceStore.runtime).context
                        .getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // hasBeenOpened keeps the value read before the write. It is therefore false only
                // on the first start after the preferences were created or cleared, and in that
                // case the key is then written as true.
                boolean hasBeenOpened = preferenceStore.preferences.getBoolean("has_been_opened", false);
                preferenceStore.hasBeenOpened = hasBeenOpened;
                if (!hasBeenOpened) {
                    SharedPreferences.Editor edit = preferenceStore.preferences.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }
                // Negative flag values are clamped to 0, and checkArgument then requires the
                // interval to be positive, so the flag must be at least 1. Example: a flag of -3
                // becomes 0 and reaches checkArgument as false, while 86400000 passes through
                // unchanged.
                long longValue = Math.max(0L, ((Long) MeasurementFlags.healthCheckInterval.get(null)).longValue());
                ActionHolder healthMonitor = new ActionHolder();
                healthMonitor.store = preferenceStore;
                PreconditionChecks.checkNotEmpty("health_monitor");
                PreconditionChecks.checkArgument(longValue > 0L);
                // The three keys share the health_monitor prefix checked above. They name the
                // stored start, count and value entries for the given interval.
                healthMonitor.startKey = "health_monitor:start";
                healthMonitor.countKey = "health_monitor:count";
                healthMonitor.valueKey = "health_monitor:value";
                healthMonitor.intervalMillis = longValue;
                preferenceStore.healthMonitor = healthMonitor;
                ((MeasurementRuntime) preferenceStore.runtime).initializedComponents.incrementAndGet();
                preferenceStore.initialized = true;

                AppIdentity identity = runtime.appIdentity;
                if (identity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementRuntime identityRuntime = (MeasurementRuntime) identity.runtime;
                MeasurementLogger identityLogger = identityRuntime.logger;
                MeasurementRuntime.checkInitialized(identityLogger);
                identityLogger.verbose.logWithArgs("sdkVersion bundled with app, dynamiteVersion", identity.sdkVersion, identity.dynamiteVersion);
                Context context = identityRuntime.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                // These defaults apply when the package manager or the package info is
                // unavailable. Integer.MIN_VALUE marks an unknown version code.
                String versionName = "Unknown";
                String installer = "unknown";
                int versionCode;
                String appName;
                if (packageManager == null) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.error.logWithArg(MeasurementLogger.formatAppId(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
                    versionCode = Integer.MIN_VALUE;
                    appName = "Unknown";
                    versionName = "Unknown";
                } else {
                    try {
                        // An IllegalArgumentException from the lookup leaves the installer as
                        // unknown.
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e2) {
                        MeasurementRuntime.checkInitialized(identityLogger);
                        identityLogger.error.logWithArg(MeasurementLogger.formatAppId(packageName), "Error retrieving app installer package name. appId");
                    }
                    // A null installer is recorded as manual_install. The single installer name
                    // com.android.vending becomes an empty string. Any other installer is kept as
                    // returned.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    appName = "Unknown";
                    try {
                        // Flags 0 ask for no extra package details. Only the label, versionName
                        // and versionCode are read from the result.
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(label)) {
                                appName = label.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            versionCode = Integer.MIN_VALUE;
                            appName = "Unknown";
                            versionName = "Unknown";
                        }
                    } catch (PackageManager.NameNotFoundException e4) {
                        MeasurementRuntime.checkInitialized(identityLogger);
                        identityLogger.error.logWithArgs("Error retrieving package info. appId, appName", MeasurementLogger.formatAppId(packageName), appName);
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                identity.packageName = packageName;
                identity.installerPackage = installer;
                identity.versionName = versionName;
                identity.versionCode = versionCode;
                identity.appName = appName;
                // The install timestamp is reset to 0 on every identity set-up.
                identity.installTimestamp = 0L;
                int collectionState = identityRuntime.getCollectionState();
                // Only state 0 is logged as enabled. States 1, 3, 4, 6, 7 and 8 each log their own
                // reason. Any other value logs a generic disabled message followed by an internal
                // error.
                if (collectionState == 0) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.verbose.log("App measurement collection enabled");
                } else if (collectionState == 1) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement deactivated via the manifest");
                } else if (collectionState == 3) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                } else if (collectionState == 4) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement disabled via the manifest");
                } else if (collectionState == 6) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.notice.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                } else if (collectionState == 7) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement disabled via the global data collection setting");
                } else if (collectionState == 8) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement disabled due to denied storage consent");
                } else {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.info.log("App measurement disabled");
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.internalError.log("Invalid scion state in identity");
                }
                // googleAppId starts empty and stays empty when resolution throws
                // IllegalStateException or returns an empty value. Later steps test it with
                // TextUtils.isEmpty to decide whether app-id work applies.
                identity.googleAppId = "";
                try {
                    String resolvedAppId = GoogleAppIdResolver.resolve(context, identityRuntime.appIdOverride);
                    identity.googleAppId = !TextUtils.isEmpty(resolvedAppId) ? resolvedAppId : "";

                    // The enabled message with the package and app id is logged only after a
                    // resolve that did not throw, and only in state 0.
                    if (collectionState == 0) {
                        MeasurementRuntime.checkInitialized(identityLogger);
                        identityLogger.verbose.logWithArgs("App measurement enabled for app package, google app id", identity.packageName, identity.googleAppId);
                    }
                } catch (IllegalStateException e5) {
                    MeasurementRuntime.checkInitialized(identityLogger);
                    identityLogger.error.logWithArgs("Fetching Google App Id failed with exception. appId", MeasurementLogger.formatAppId(packageName), e5);
                }

                List list = null;
                identity.safelistedEvents = null;
                MeasurementConfig identityConfig = identityRuntime.config;
                MeasurementRuntime configRuntime = (MeasurementRuntime) identityConfig.runtime;
                PreconditionChecks.checkNotEmpty("analytics.safelisted_events");
                // The metadata entry holds the resource id of a string array, not the event names
                // themselves. A null metadata bundle is logged and then treated the same as a
                // missing key.
                BaseBundle metadata = identityConfig.getMetadataBundle();
                Integer resourceId;
                if (metadata == null) {
                    MeasurementLogger configLogger = configRuntime.logger;
                    MeasurementRuntime.checkInitialized(configLogger);
                    configLogger.error.log("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                } else {
                    resourceId = null;
                }
                if (resourceId != null) {
                    try {
                        // A missing resource is logged and leaves the list null, which then clears
                        // safelistedEvents in the block below.
                        String[] stringArray = configRuntime.context.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            list = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e6) {
                        MeasurementLogger configLogger = configRuntime.logger;
                        MeasurementRuntime.checkInitialized(configLogger);
                        configLogger.error.logWithArg(e6, "Failed to load string array from metadata: resource not found");
                    }
                }

                // The list is only kept if it is absent or every entry is a valid event name.
                applySafelist:
                {
                    if (list != null) {
                        // An empty array is not stored. Leaving the block early keeps
                        // safelistedEvents at the null set above, the same result as having no
                        // list at all.
                        if (list.isEmpty()) {
                            MeasurementRuntime.checkInitialized(identityLogger);
                            identityLogger.notice.log("Safelisted event list is empty. Ignoring");
                            break applySafelist;
                        }
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            MeasurementUtils eventUtils = identityRuntime.utils;
                            MeasurementRuntime.checkNotNull(eventUtils);
                            // A single invalid name drops the whole list. For example, with three
                            // names where the second fails isValidName, the loop stops at that
                            // name and safelistedEvents stays null.
                            if (!eventUtils.isValidName("safelisted event", eventName)) {
                                break applySafelist;
                            }
                        }
                    }
                    identity.safelistedEvents = list;
                }
                if (packageManager != null) {
                    // The instant-app marker is 1 or 0. It is forced to 0 when there was no
                    // package manager.
                    identity.instantApp = AnalyticsUtils.isInstantApp2(context) ? 1 : 0;
                } else {
                    identity.instantApp = 0;
                }
                ((MeasurementRuntime) identity.runtime).initializedComponents.incrementAndGet();
                identity.initialized = true;

                UploadJobScheduler uploadScheduler = new UploadJobScheduler(runtime);
                uploadScheduler.initialize();
                runtime.uploadJobScheduler = uploadScheduler;
                if (uploadScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // getSystemService with the name jobscheduler returns the platform JobScheduler
                // service.
                uploadScheduler.jobScheduler = (JobScheduler) ((MeasurementRuntime) uploadScheduler.runtime).context.getSystemService("jobscheduler");
                ((MeasurementRuntime) uploadScheduler.runtime).initializedComponents.incrementAndGet();
                uploadScheduler.initialized = true;

                MeasurementRuntime.checkInitialized(logger);
                LogChannel debugLog = logger.debug;
                LogChannel infoLog = logger.info;
                LogChannel verboseLog = logger.verbose;
                LogChannel errorLog = logger.error;
                config.loadVersion();
                // Logs a fixed version value with the start message, then logs how to turn on
                // verbose logging.
                infoLog.logWithArg(133005L, "App measurement initialized, version");
                MeasurementRuntime.checkInitialized(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appIdentity.getAppId();
                // The debug-mode message depends on whether this app's id matches config.debugApp.
                // When it does not match, the message includes the app id needed to turn the mode
                // on.
                if (utils.matchesDebugApp(appId, config.debugApp)) {
                    MeasurementRuntime.checkInitialized(logger);
                    infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    MeasurementRuntime.checkInitialized(logger);
                    infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(appId)));
                }
                MeasurementRuntime.checkInitialized(logger);
                debugLog.log("Debug-level message logging enabled");
                // A mismatch between the expected and the counted components is only logged.
                // runtime.initialized is still set to true right after.
                int expectedComponents = runtime.expectedComponentCount;
                AtomicInteger atomicInteger = runtime.initializedComponents;
                if (expectedComponents != atomicInteger.get()) {
                    MeasurementRuntime.checkInitialized(logger);
                    errorLog.logWithArgs("Not all components initialized", runtime.expectedComponentCount, atomicInteger.get());
                }
                runtime.initialized = true;
                // startTimeMillis becomes the first-open time when none is stored, and again when
                // an app id change wipes the preferences.
                long startTime = runtime.startTimeMillis;
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                ApiHolder apiHolder = runtime.api;
                Scheduler scheduler2 = runtime.scheduler;
                MeasurementRuntime.checkInitialized(scheduler2);
                scheduler2.checkOnWorkerThread();
                MeasurementRuntime.checkRegistered(runtime.uploadJobScheduler);
                int uploadState = runtime.uploadJobScheduler.getUploadState();
                TriggerUriFlags.load();
                boolean triggerUrisEnabled = config.getBoolean(null, MeasurementFlags.enableTriggerUris);
                // uploadPending is true only for upload state 2. That state both registers the
                // receiver and schedules an upload job below.
                boolean uploadPending = uploadState == 2;
                boolean triggersSupported = false;
                // The trigger API status is queried only when the trigger-URI flag is on.
                // Otherwise triggersSupported stays false.
                if (triggerUrisEnabled) {
                    utils.checkOnWorkerThread();
                    triggersSupported = utils.getTriggerApiStatus() == 1L;
                }
                if (triggersSupported || uploadPending) {
                    utils.checkOnWorkerThread();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    MeasurementBroadcastReceiver receiver = new MeasurementBroadcastReceiver(utilsRuntime);
                    Context receiverContext = utilsRuntime.context;
                    // API 33 added the flags argument. Here 2 is Context.RECEIVER_EXPORTED, while
                    // 0 on older releases passes no flags.
                    if (Build.VERSION.SDK_INT >= 33) {
                        receiverContext.registerReceiver(receiver, intentFilter, null, null, 2);
                    } else {
                        receiverContext.registerReceiver(receiver, intentFilter, null, null, 0);
                    }
                    MeasurementLogger receiverLogger = utilsRuntime.logger;
                    MeasurementRuntime.checkInitialized(receiverLogger);
                    receiverLogger.debug.log("Registered app receiver");
                    // Only a pending upload schedules a job, delayed by the uploadJobDelay flag.
                    // Trigger support alone only registers the receiver.
                    if (uploadPending) {
                        MeasurementRuntime.checkRegistered(runtime.uploadJobScheduler);
                        runtime.uploadJobScheduler.scheduleUpload((Long) MeasurementFlags.uploadJobDelay.get(null));
                    }
                }

                StringPreference appInstanceIdPref = preferenceStore.appInstanceId;
                ConsentState storedConsent = preferenceStore.getConsentState();
                int storedSource = storedConsent.source;
                ConsentStatus adStorageDefault = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                ConsentStatus analyticsStorageDefault = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                ConsentState consentState;
                // Manifest defaults take effect only when at least one of them is set and source
                // -10 may override the stored consent_source, which reads as 100 when absent.
                // Example: with ad storage set in the manifest and no stored source, a new state
                // at source -10 is built with both returned values.
                if ((adStorageDefault != consentStatus || analyticsStorageDefault != consentStatus)
                        && ConsentState.canOverride(-10, preferenceStore.getPreferences().getInt("consent_source", 100))) {
                    EnumMap enumMap = new EnumMap<>(ConsentType.class);
                    enumMap.put(ConsentType.AD_STORAGE, adStorageDefault);
                    enumMap.put(consentType, analyticsStorageDefault);
                    consentState = new ConsentState(enumMap, -10);
                } else {
                    // Without usable manifest defaults, an app that has a GMP app id and a stored
                    // source of 0, 10, 30 or 40 gets a bare state at source -10, passed with
                    // false.
                    if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())
                            && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 40)) {
                        MeasurementRuntime.checkStarted(apiHolder);
                        apiHolder.setConsentState(new ConsentState(-10), false);
                    }
                    consentState = null;
                }
                // A state built from manifest defaults is applied with true. Otherwise the stored
                // state is the one handed to applyConsent.
                if (consentState != null) {
                    MeasurementRuntime.checkStarted(apiHolder);
                    apiHolder.setConsentState(consentState, true);
                } else {
                    consentState = storedConsent;
                }
                MeasurementRuntime.checkStarted(apiHolder);
                MeasurementRuntime apiRuntime = (MeasurementRuntime) apiHolder.runtime;
                apiHolder.applyConsent(consentState);
                preferenceStore.checkOnWorkerThread();
                // The stored DMA settings are parsed only for their source. That source decides
                // below whether manifest values or bundle values may replace them.
                int dmaSource = ConsentSettings.parse(preferenceStore.getPreferences().getString("dma_consent_settings", null)).source;

                // The ad personalization default is only logged here. Of the DMA values, only ad
                // user data is written below.
                ConsentStatus dmaConsent = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                if (dmaConsent != consentStatus) {
                    MeasurementRuntime.checkInitialized(logger);
                    verboseLog.logWithArg(dmaConsent, "Default ad personalization consent from Manifest");
                }
                ConsentStatus dmaAllowAdUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                // There are three exclusive paths. First, a set manifest default that may override
                // the stored source. Second, with a GMP app id and a stored source of 0 or 30,
                // empty settings at source -10. Third, with no GMP app id, the consent bundle from
                // initParams at source 30.
                if (dmaAllowAdUserData != consentStatus && ConsentState.canOverride(-10, dmaSource)) {
                    MeasurementRuntime.checkStarted(apiHolder);
                    EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
                    enumMap2.put(ConsentType.AD_USER_DATA, dmaAllowAdUserData);
                    apiHolder.setDmaConsent(new ConsentSettings(enumMap2, -10, null, null), true);
                } else if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementRuntime.checkStarted(apiHolder);
                    apiHolder.setDmaConsent(new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else if (TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId()) && initParams != null) {
                    Bundle consentBundle = initParams.consentBundle;
                    // The bundle path also needs source 30 to be allowed over the stored source.
                    if (consentBundle != null && ConsentState.canOverride(30, dmaSource)) {
                        ConsentSettings bundleSettings = ConsentSettings.fromBundle(consentBundle, 30);
                        // Only applied when at least one value from the bundle is set.
                        for (Object status : bundleSettings.statuses.values()) {
                            if ((ConsentStatus) status != consentStatus) {
                                MeasurementRuntime.checkStarted(apiHolder);
                                apiHolder.setDmaConsent(bundleSettings, true);
                                break;
                            }
                        }
                    }
                }

                Boolean tcfEnabled = config.getManifestBoolean("google_analytics_tcf_data_enabled");
                // A missing manifest value counts as enabled, so only an explicit false skips the
                // TCF set-up.
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementRuntime.checkInitialized(logger);
                    debugLog.log("TCF client enabled.");
                    MeasurementRuntime.checkStarted(apiHolder);
                    apiHolder.checkOnWorkerThread();
                    MeasurementLogger apiLogger = apiRuntime.logger;
                    MeasurementRuntime.checkInitialized(apiLogger);
                    apiLogger.debug.log("Register tcfPrefChangeListener.");
                    // The listener and its task are created once and then reused. A later start
                    // therefore registers the same listener object again.
                    if (apiHolder.tcfListener == null) {
                        apiHolder.tcfTask = new ScheduledTask(apiHolder, apiRuntime, 2);
                        apiHolder.tcfListener = new TcfPreferenceListener(apiHolder);
                    }
                    PreferenceStore apiPreferences = apiRuntime.preferences;
                    MeasurementRuntime.checkNotNull(apiPreferences);
                    apiPreferences.getListenerPreferences().registerOnSharedPreferenceChangeListener(apiHolder.tcfListener);
                    MeasurementRuntime.checkStarted(apiHolder);
                    // Called right after registering so that current TCF values are processed at
                    // once, without waiting for a preference change.
                    apiHolder.onTcfPreferencesChanged();
                }

                FirstOpenStore firstOpenStore = preferenceStore.firstOpenTime;
                // The first-open time is written only while it is still 0, so later starts keep
                // the original time.
                if (firstOpenStore.get() == 0L) {
                    MeasurementRuntime.checkInitialized(logger);
                    verboseLog.logWithArg(startTime, "Persisting first open");
                    firstOpenStore.set(startTime);
                }
                MeasurementRuntime.checkStarted(apiHolder);
                ConsentResetTracker resetTracker = apiHolder.consentTracker;
                // The reset preference is cleared only when the tracker is enabled and also
                // reports that a reset is required.
                if (resetTracker.isEnabled() && resetTracker.isResetRequired()) {
                    PreferenceStore trackerPreferences = ((MeasurementRuntime) resetTracker.runtime).preferences;
                    MeasurementRuntime.checkNotNull(trackerPreferences);
                    trackerPreferences.resetPreference.set(null);
                }

                // When uploading is not possible, the diagnostics below run only if measurement is
                // enabled. Each missing requirement logs its own error before the final summary
                // message.
                if (!runtime.canUpload()) {
                    if (runtime.isEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.checkInitialized(logger);
                            errorLog.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.checkInitialized(logger);
                            errorLog.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = runtime.context;
                        // The receiver and service checks are skipped for instant apps and also
                        // when config reports the package side.
                        if (!PackageManagerWrappers.of(appContext).isCallerInstantApp() && !config.isPackageSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(appContext)) {
                                MeasurementRuntime.checkInitialized(logger);
                                errorLog.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(appContext)) {
                                MeasurementRuntime.checkInitialized(logger);
                                errorLog.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementRuntime.checkInitialized(logger);
                        errorLog.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())) {
                        String gmpAppId = runtime.getAppIdentity().getGmpAppId();
                        preferenceStore.checkOnWorkerThread();
                        String storedAppId = preferenceStore.getPreferences().getString("gmp_app_id", null);
                        boolean empty = TextUtils.isEmpty(gmpAppId);
                        boolean storedEmpty = TextUtils.isEmpty(storedAppId);
                        // A change is detected only when both the current id and the stored id are
                        // non-empty and differ. Example: stored A with current B wipes the data,
                        // while an empty stored id with current B only stores B.
                        if (!empty && !storedEmpty) {
                            PreconditionChecks.checkNotNull(gmpAppId);
                            if (!gmpAppId.equals(storedAppId)) {
                                MeasurementRuntime.checkInitialized(logger);
                                infoLog.log("Rechecking which service to use due to a GMP App Id change");
                                preferenceStore.checkOnWorkerThread();
                                preferenceStore.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before clear() so the user's choice
                                // survives the wipe. When it was absent, it stays absent
                                // afterwards.
                                if (preferenceStore.getPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = preferenceStore.getPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor clearEditor = preferenceStore.getPreferences().edit();
                                clearEditor.clear();
                                clearEditor.apply();
                                if (measurementEnabled != null) {
                                    preferenceStore.checkOnWorkerThread();
                                    SharedPreferences.Editor enabledEditor = preferenceStore.getPreferences().edit();
                                    enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    enabledEditor.apply();
                                }
                                // After the wipe, the local store is emptied, the service
                                // connection is restarted, first open is reset to this start's
                                // time and the app instance id is dropped.
                                runtime.getLocalStore().clear();
                                runtime.serviceClient.disconnect();
                                runtime.serviceClient.connectIfNeeded();
                                firstOpenStore.set(startTime);
                                appInstanceIdPref.set(null);
                            }
                        }
                        // The current id is written on every start that has one, so the next start
                        // compares against it.
                        String newAppId = runtime.getAppIdentity().getGmpAppId();
                        preferenceStore.checkOnWorkerThread();
                        SharedPreferences.Editor appIdEditor = preferenceStore.getPreferences().edit();
                        appIdEditor.putString("gmp_app_id", newAppId);
                        appIdEditor.apply();
                    }
                    // Without analytics storage consent, the cached app instance id is cleared
                    // before it is read into apiHolder below.
                    if (!preferenceStore.getConsentState().isGranted(consentType)) {
                        appInstanceIdPref.set(null);
                    }
                    MeasurementRuntime.checkStarted(apiHolder);
                    String cachedInstanceId = appInstanceIdPref.get();
                    apiHolder.appInstanceId.set(cachedInstanceId);
                    try {
                        // loadClass only checks whether the remote config class is present. When
                        // it is missing, any stored feature rollouts are cleared and a warning is
                        // logged.
                        utilsRuntime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException e7) {
                        StringPreference rollouts = preferenceStore.featureRollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            MeasurementRuntime.checkInitialized(logger);
                            logger.warning.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    if (!TextUtils.isEmpty(runtime.getAppIdentity().getGmpAppId())) {
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences storedPreferences = preferenceStore.preferences;
                        // The deferred flag is written only when neither the preferences nor the
                        // config already carry a value. It stores the opposite of isEnabled(), so
                        // a disabled runtime starts deferred.
                        if ((storedPreferences == null ? true : !storedPreferences.contains("deferred_analytics_collection"))
                                && !config.isDeferredCollectionConfigured()) {
                            preferenceStore.setDeferredAnalyticsCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementRuntime.checkStarted(apiHolder);
                            apiHolder.resumeCollection();
                        }
                        RadioBindingBase radioBinding = runtime.radioBinding;
                        MeasurementRuntime.checkStarted(radioBinding);
                        // The session timer is reset. The service is then asked for the app
                        // instance id and is sent the stored default event parameters. The
                        // AtomicReference passed is new and is not read here.
                        radioBinding.sessionTimer.reset();
                        runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        runtime.getServiceClient().sendDefaultEventParameters(preferenceStore.defaultEventParameters.getBundle());
                    }
                }

                TriggerUriFlags.load();
                if (config.getBoolean(null, MeasurementFlags.enableTriggerUris)) {
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerApiStatus() == 1L) {
                        long bootDelaySeconds = ((Integer) MeasurementFlags.triggerFetchBootDelay.get(null)).intValue();
                        int jitter = new Random().nextInt(5000);
                        // The delay counts from boot, with up to 4999 ms of random jitter, and
                        // never drops below 500 ms. Example: a 90 s flag, jitter 2000 and 60000 ms
                        // of uptime give 90000 + 2000 - 60000 = 32000 ms, while 200000 ms of
                        // uptime gives a negative value, so 500.
                        long delay = Math.max(500L, bootDelaySeconds * 1000L + jitter - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementRuntime.checkInitialized(logger);
                            verboseLog.logWithArg(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        MeasurementRuntime.checkStarted(apiHolder);
                        apiHolder.checkOnWorkerThread();
                        // The fetch task is created once and rescheduled on each start.
                        if (apiHolder.triggerFetchTask == null) {
                            apiHolder.triggerFetchTask = new ScheduledTask(apiHolder, apiRuntime, 0);
                        }
                        apiHolder.triggerFetchTask.schedule(delay);
                    }
                }
                // Set last, so it becomes true only after every start-up step above has returned
                // without throwing.
                preferenceStore.initializationComplete.set(true);
                break;
            }
            case 7: {
                MeasurementEngine engine = ((MeasurementServiceImpl) primaryArg).engine;
                engine.ensureInitialized();
                ConditionalUserPropertyParcel property = (ConditionalUserPropertyParcel) secondaryArg;
                // A null value means removal, so the property is cleared; any other value sets it.
                // Either way nothing happens when no AppMetadata exists for the property's
                // package.
                if (property.userProperty.getValue() == null) {
                    String packageName = property.packageName;
                    PreconditionChecks.checkNotNull(packageName);
                    AppMetadata metadata = engine.getAppMetadata(packageName);
                    if (metadata != null) {
                        engine.clearConditionalUserProperty(property, metadata);
                    }
                } else {
                    String packageName = property.packageName;
                    PreconditionChecks.checkNotNull(packageName);
                    AppMetadata metadata = engine.getAppMetadata(packageName);
                    if (metadata != null) {
                        engine.setConditionalUserProperty(property, metadata);
                    }
                }
                break;
            }

            case 8: {
                BundleReceiver receiver = (BundleReceiver) secondaryArg;
                ComponentBase apiHolder = (ApiHolder) primaryArg;
                MeasurementRuntime apiRuntime = (MeasurementRuntime) apiHolder.runtime;
                MeasurementRuntime loggingRuntime = (MeasurementRuntime) apiHolder.runtime;
                RadioBindingBase radioBinding = apiRuntime.radioBinding;
                MeasurementRuntime.checkStarted(radioBinding);
                MeasurementRuntime bindingRuntime = (MeasurementRuntime) radioBinding.runtime;
                PreferenceStore pref = bindingRuntime.preferences;
                MeasurementRuntime.checkNotNull(pref);
                Long l;
                // A session id is returned only with analytics storage consent. Otherwise the
                // receiver gets a null reply.
                if (!pref.getConsentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    MeasurementLogger logger2 = bindingRuntime.logger;
                    MeasurementRuntime.checkInitialized(logger2);
                    logger2.notice.log("Analytics storage consent denied; will not get session id");
                    l = null;
                } else {
                    MeasurementRuntime.checkNotNull(pref);
                    FirstOpenStore sessionStore = pref.sessionTimestamp;
                    // A timed-out session or a stored timestamp of 0 also counts as having no
                    // session. Only a live, nonzero timestamp is sent.
                    if (!pref.isSessionTimedOut(System.currentTimeMillis()) && sessionStore.get() != 0L) {
                        l = sessionStore.get();
                    } else {
                        l = null;
                    }
                }
                if (l != null) {
                    MeasurementUtils utils = loggingRuntime.utils;
                    MeasurementRuntime.checkNotNull(utils);
                    utils.sendLong(receiver, l);
                } else {
                    try {
                        // A RemoteException from the null reply is logged and not rethrown.
                        receiver.send(null);
                    } catch (RemoteException e2) {
                        MeasurementLogger logger4 = loggingRuntime.logger;
                        MeasurementRuntime.checkInitialized(logger4);
                        logger4.error.logWithArg(e2, "getSessionId failed with exception");
                    }
                }

                break;
            }
            case 10: {
                ComponentBase apiHolder = (ApiHolder) primaryArg;
                MeasurementRuntime runtime = (MeasurementRuntime) apiHolder.runtime;
                PreferenceStore preferenceStore2 = runtime.preferences;
                MeasurementLogger logger2 = runtime.logger;
                MeasurementRuntime.checkNotNull(preferenceStore2);
                preferenceStore2.checkOnWorkerThread();

                preferenceStore2.checkOnWorkerThread();
                // The stored settings are parsed only to compare their source with the source of
                // the incoming settings.
                ConsentSettings storedSettings = ConsentSettings.parse(preferenceStore2.getPreferences().getString("dma_consent_settings", null));

                ConsentSettings consentSettings = (ConsentSettings) secondaryArg;
                int source = consentSettings.source;
                // The new settings are stored only when their source may override the stored one.
                // A lower-precedence source is logged and dropped without touching the service.
                if (ConsentState.canOverride(source, storedSettings.source)) {
                    SharedPreferences.Editor edit2 = preferenceStore2.getPreferences().edit();
                    edit2.putString("dma_consent_settings", consentSettings.serialized);
                    edit2.apply();

                    MeasurementRuntime.checkInitialized(logger2);
                    logger2.verbose.logWithArg(consentSettings, "Setting DMA consent(FE)");
                    MeasurementRuntime apiRuntime = (MeasurementRuntime) apiHolder.runtime;
                    // After storing, the service is notified through the consent-sync path when
                    // supported. Otherwise a ConsentUpdateTask is sent, but only when the service
                    // is available.
                    if (apiRuntime.getServiceClient().supportsConsentSync()) {
                        GetAllHistoryContinuation client = apiRuntime.getServiceClient();
                        client.checkOnWorkerThread();
                        client.ensureRegistered();
                        client.runOnService(new CheckFirstNotifyTimeContinuation(client, 1));
                    } else {
                        GetAllHistoryContinuation client = apiRuntime.getServiceClient();
                        client.checkOnWorkerThread();
                        client.ensureRegistered();
                        if (client.isServiceAvailable()) {
                            AppMetadata metadata = client.buildAppMetadata(false);
                            client.runOnService(new ConsentUpdateTask(client, metadata));
                        }
                    }

                } else {

                    MeasurementRuntime.checkInitialized(logger2);
                    logger2.info.logWithArg(source, "Lower precedence consent source ignored, proposed source");
                }
                break;


            }
            case 9: {
                ((ApiHolder) primaryArg).setMeasurementEnabled((Boolean) secondaryArg, true);
                break;
            }

            case 11: {
                ApiHolder apiHolder = ((AppMeasurementDynamiteService) primaryArg).measurementRuntime.api;
                MeasurementRuntime.checkStarted(apiHolder);
                EventInterceptor interceptor = (EventInterceptor) secondaryArg;
                apiHolder.checkOnWorkerThread();
                apiHolder.ensureRegistered();
                EventInterceptor current = apiHolder.eventInterceptor;
                // The same interceptor may be set again, and any interceptor may replace a null
                // one. Replacing a different non-null interceptor fails the state check.
                if (interceptor != current) {
                    PreconditionChecks.checkState("EventInterceptor already set.", current == null);
                }
                apiHolder.eventInterceptor = interceptor;
                return;
            }
            case 12: {

                ApiHolder apiHolder = (ApiHolder) secondaryArg;
                apiHolder.checkOnWorkerThread();
                // Below API 30 nothing is processed and the list is ignored.
                if (Build.VERSION.SDK_INT >= 30) {

                    List<LocalAttribution> list = (List<LocalAttribution>) primaryArg;

                    MeasurementRuntime runtime = (MeasurementRuntime) apiHolder.runtime;
                    PreferenceStore preferenceStore5 = runtime.preferences;
                    MeasurementRuntime.checkNotNull(preferenceStore5);
                    SparseArray sparseArray = preferenceStore5.getAttributionTimes();
                    for (LocalAttribution attribution : list) {
                        int key = attribution.id;
                        // An attribution is queued when its id has no recorded time or when the
                        // recorded time is older. Example: with a recorded 100 for id 3, an
                        // incoming timestamp of 150 is queued and 80 is skipped.
                        if (!sparseArray.contains(key) || (Long) sparseArray.get(key) < attribution.timestamp) {
                            apiHolder.getPendingAttributions().add(attribution);

                        }
                    }

                    apiHolder.processPendingAttributions();
                }
                return;
            }

            case 17: {
                MeasurementEngine service = (MeasurementEngine) secondaryArg;

                service.ensureInitialized();

                Runnable runnable = (Runnable) primaryArg;
                service.getScheduler().checkOnWorkerThread();
                // The pending list is created on first use. Each run appends one runnable and then
                // asks the engine to run everything that is pending.
                if (service.pendingTasks == null) {
                    service.pendingTasks = new ArrayList<>();
                }
                service.pendingTasks.add(runnable);
                service.runPendingTasks();
                return;
            }
            case 13: {
                MeasurementRuntime measurementRuntime = (MeasurementRuntime) ((ApiHolder) secondaryArg).runtime;
                AppIdentity identity = measurementRuntime.getAppIdentity();
                String s = (String) primaryArg;
                String s3 = identity.externalId;

                // A reset happens only when a previous id existed and differs from the new one.
                // Example: null to x gives no reset, x to y gives a reset, and x to x gives none.
                boolean notEquals = (s3 == null || s3.equals(s)) ? false : true;
                identity.externalId = s;
                if (notEquals) {
                    measurementRuntime.getAppIdentity().reset();
                    return;
                }
                return;
            }
            case 14: {
                GetAllHistoryContinuation continuation = (GetAllHistoryContinuation) (primaryArg);
                MeasurementService service = continuation.service;
                MeasurementRuntime runtime = (MeasurementRuntime) continuation.runtime;
                // Without a bound service, the screen is not sent and only an error is logged.
                if (service == null) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.checkInitialized(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screenInfo = (ScreenInfo) secondaryArg;
                        // A null screenInfo is sent as id 0 with null name and class, which
                        // reports no current screen.
                        if (screenInfo == null) {
                            service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
                        } else {
                            service.setCurrentScreen(screenInfo.id, screenInfo.screenName, screenInfo.screenClass, runtime.context.getPackageName());
                        }
                        // The completion callback runs only after a call that did not throw. A
                        // RemoteException skips it.
                        continuation.onServiceCallComplete();
                    } catch (RemoteException e) {
                        MeasurementLogger logger2 = runtime.logger;
                        MeasurementRuntime.checkInitialized(logger2);
                        logger2.error.logWithArg(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 15: {
                ((MeasurementServiceConnection) primaryArg).client.onServiceDisconnected((ComponentName) secondaryArg);
                return;
            }
            case 16: {
                GetAllHistoryContinuation continuation2 = ((MeasurementServiceConnection) primaryArg).client;
                // The service reference is cleared first on both paths.
                continuation2.service = null;
                ConnectionResult connectionResult = (ConnectionResult) secondaryArg;
                // Only error code 7777 takes the delayed path. Any other code reconnects at once.
                if (connectionResult.getErrorCode() == 7777) {
                    // Retry the connection after a delay.
                    if (continuation2.executor == null) {
                        // The single-thread executor is created once and reused. IndexedRunnable
                        // wraps this same task with index 29 and runs after the reconnectDelay
                        // flag, in milliseconds.
                        continuation2.executor = Executors.newScheduledThreadPool(1);
                    }
                    continuation2.executor.schedule(new IndexedRunnable(this, 29), ((Long) MeasurementFlags.reconnectDelay.get(null)).longValue(),
                            TimeUnit.MILLISECONDS);
                } else {
                    continuation2.reconnect();
                }
                return;
            }
            default: {
                PermissionDialogController permissionDialogController = (PermissionDialogController) secondaryArg;
                JobParameters jobParameters = (JobParameters) primaryArg;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobServiceCallback) (Service) permissionDialogController.host).onJobFinished(jobParameters);
                return;
            }
        }
    }
}
