/*
 * Static helpers, chiefly the task handling of a push messaging SDK: handleCommonAction checks the
 * region and deactivation state, then sends each message task through the stored card state to
 * handleMarketingBasicAction or handleScreenOn and each common task to its handler. The other
 * methods are independent utilities: a scheduled-run time calculation, a SQLite changed-row count,
 * a binder-backed camera update, reflective Glide module creation, a length-prefixed int reader,
 * geofence forwarding with bitmask defaults, a hash mix and map-state bundle copying. Shared state
 * is the static cameraUpdateFactory, which newLatLngZoom needs to be set first, and the lazily
 * created SmpTask.screenOnInstance, which all handleScreenOn calls share.
 */
package app.dagger.check;

import app.maps.IllegalEnumValue;

import app.binding.FindDataRequest;
import app.binding.ViewBindingProperty;

import app.storage.ConcurrentMapWrapper;

import app.descriptors.PackageScopeOwner;
import app.descriptors.VisibilityDescriptor;
import app.descriptors.VisibilityKind;
import app.descriptors.VisibilityMappings;

import app.error2.ConfigException;
import app.error2.NetworkException;
import app.error2.PermissionException;
import app.error2.StateException;
import app.error2.TimeoutException2;

import app.reflect.ObtaZoViewModel;

import app.checks.MessageBuilder;
import app.checks.PreconditionChecks;

import app.connection.PackageUtils;

import app.find.types.DatePickerState;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.fragment.app.DeviceViewModelOwner;
import androidx.fragment.app.ItemModel2;

import com.bumptech.glide.EntryPointUtils;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.google.android.gms.internal.measurement.GdprMessageHandler;
import com.google.android.gms.internal.measurement.ManageDataViewModel;
import com.google.android.gms.internal.measurement.TaskDispatcher;
import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;

import app.notification2.FeedbackSender;
import app.notification2.MarketingMessage;
import app.notification2.SmpMessageDispatcher;

import app.collections.CollectionUtils2;
import app.collections.IntValueIterator;
import app.collections.ListUtils;
import app.collections.ViewUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.runtime.Intrinsics;

import app.sharing3.GeofenceClient;
import app.sharing3.ItemListAdapter;

import app.io.DeviceRequest;
import app.io.ListenerEntry;
import app.io.ReadTimeout;
import app.io.StreamReader;

import app.find.repository.GeofencingRepositoryImpl;

import app.ack.AckSender;
import app.analytics.SessionTracker;
import app.analytics2.AnalyticsUtils;
import app.attrs.NonNullHolder;
import app.attrs.SdkUtils;
import app.binder.BinderObject;
import app.binder.BinderWrapper2;
import app.coroutines.SuspendContinuation;
import app.data.IntArrayRecord;
import app.device2.DeviceInfo;
import app.device2.SppRegistrar;
import app.device2.TimeOfDay;
import app.find.prefs.PrefsStore;
import descriptors.ModulePackageFragment;
import app.immutable.collect.ParcelHelper;
import app.init.SmpInitializer;
import app.logging.Log2;
import app.lookup.LookupRecorder;
import app.lookup.LookupSite;
import app.names.Identifier;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.notification.TimeConstants;
import app.policy.OptInPolicy;
import app.policy.PushMode;
import app.preferences.SmpConfig;
import app.preferences.SmpPreferences;
import app.push2.PushHelper;
import app.ranges.StepIterator;
import app.ranges.StepProgression;
import app.ranges.StepRange;
import app.receivers.DispatchReceiver;
import app.sql.Resource;
import app.sql.SqlConnection;
import app.store.MarketingDatabase;
import app.taskqueue.ScreenOnEntry;
import app.taskqueue.SmpTask;
import app.tasks.ActionType;
import app.tasks.CommonAction;
import app.tasks.MarketingAction;
import app.tasks.MarketingTask;
import app.types.TypeUsageOptions;
import app.util.Helper;

public abstract class MarketingActionUtils {

    /**
     * Delegate that newLatLngZoom uses to build and send camera-update requests; it must be
     * assigned before that call, which fails its precondition check while this is null.
     */
    public static CameraUpdateFactoryDelegate cameraUpdateFactory;

    /**
     * Rejects a null receiver before wrapping, so the failure surfaces here instead of later
     * inside the property.
     */
    public static final ViewBindingProperty wrapFragment(DeviceViewModelOwner fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new ViewBindingProperty(fragment);
    }

    public static final DeviceRequest wrapProvider(ListenerEntry networkProvider) {
        Intrinsics.checkNotNullParameter(networkProvider, "<this>");
        return new DeviceRequest(networkProvider);
    }

    /**
     * Picks one of four rules in a fixed order: a periodic override time, then backoff, then the
     * periodic schedule, then one-time work. The override is honoured only for periodic work and
     * only when it is not Long.MAX_VALUE, which acts as the "no override" marker. Every result is
     * an absolute time built on baseTime, and Long.MAX_VALUE means the work never becomes due.
     */
    public static long computeNextRunTime(
            boolean isBackedOff,
            int attemptCount,
            int backoffPolicy,
            long backoffDelay,
            long baseTime,
            int periodCount,
            boolean isPeriodic,
            long initialDelay,
            long flexDuration,
            long intervalDuration,
            long overrideTime) {
        Helper.checkNotNull(backoffPolicy, "backoffPolicy");
        if (overrideTime != Long.MAX_VALUE && isPeriodic) {
            // After the first period the override cannot come earlier than 900000 ms (15 minutes)
            // past baseTime; for example, with baseTime 0 and override 60000 the result is 900000,
            // while on the first period (periodCount 0) 60000 is returned unchanged.
            if (periodCount != 0) {
                long minTime = baseTime + 900000;
                if (overrideTime < minTime) {
                    return minTime;
                }
            }
            return overrideTime;
        }
        if (isBackedOff) {
            // Policy 2 grows the delay linearly, and any other policy doubles it per attempt
            // through Math.scalb. For a delay of 30000 and attempt 3, linear gives 90000 and
            // exponential gives 30000 × 2² = 120000.
            long backoff =
                    backoffPolicy == 2
                            ? backoffDelay * attemptCount
                            : (long) Math.scalb(backoffDelay, attemptCount - 1);
            // Caps the backoff at 18000000 ms (5 hours), so a large attempt count cannot push the
            // run time arbitrarily far out.
            if (backoff > 18000000) {
                backoff = 18000000;
            }
            return baseTime + backoff;
        }
        if (isPeriodic) {
            // The first period (periodCount 0) starts after initialDelay, and later periods start
            // one full interval after baseTime.
            long scheduled =
                    (periodCount == 0 ? baseTime + initialDelay : baseTime + intervalDuration);
            // The flex window moves only the first run, and only when flex is shorter than the
            // interval. For example, with base 0, initialDelay 0, interval 3600000 and flex
            // 900000, the result is 0 + 3600000 − 900000 = 2700000, which is the start of the last
            // flex window of the period.
            if (flexDuration == intervalDuration || periodCount != 0) {
                return scheduled;
            }
            return (scheduled + intervalDuration) - flexDuration;
        }
        // A baseTime of -1 for one-time work means no start time, so the work is reported as never
        // due.
        if (baseTime == -1) {
            return Long.MAX_VALUE;
        }
        return baseTime + initialDelay;
    }

    /**
     * Turns a null value from a provider into an immediate NullPointerException with a fixed
     * message, so the null never reaches a consumer.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Uses the application context, so the entry point comes from the application-level component
     * whatever context the caller passes.
     */
    public static final Object createInstance(Context context, Class type) {
        Intrinsics.checkNotNullParameter(context, "context");
        return EntryPointUtils.getEntryPoint(
                type, SdkUtils.getApplication(context.getApplicationContext()));
    }

    /**
     * Reads the static Build.VERSION.SEM_PLATFORM_INT field through reflection because it is not
     * part of the public SDK. Returns -1 when the field is absent or its value is not an Integer.
     */
    public static int getSemPlatformInt() {
        Field field = SdkUtils.findField(Build.VERSION.class, "SEM_PLATFORM_INT");
        return (field == null || !(SdkUtils.getFieldValue(null, field) instanceof Integer))
                ? -1
                : ((Integer) SdkUtils.getFieldValue(null, field)).intValue();
    }

    /**
     * SQLite's changes() gives the number of rows modified by the most recent INSERT, UPDATE or
     * DELETE on this connection, so it must run right after that statement on the same connection.
     * The long result is narrowed to int.
     */
    public static final int getChangedRowCount(SqlConnection db) {
        Resource resource = db.prepare("SELECT changes()");
        long changes;
        try {
            resource.step();
            changes = resource.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AnalyticsUtils.closeResource(resource, th);
            }
        }
        // Normal path: closes the statement with no pending error before returning the count.
        AnalyticsUtils.closeResource(resource, null);
        return (int) changes;
    }

    /**
     * Runs one SDK task. A null context or task, a disallowed region, or a deactivated SDK (which
     * lets only DEACTIVATE through) stops it early. A MarketingTask is handled against its
     * message's stored card state and always returns inside that branch. Any other task runs
     * through a chain of action-type checks, and a type matching none of them is logged as
     * invalid.
     */
    public static void handleCommonAction(Context context, SmpTask action) {
        if (context == null || action == null) {
            Log2.error("d", "handle. context or task is null");
            return;
        }
        // The task carries its Bundle payload in secondary and its action type in primary; the
        // casts throw ClassCastException if other types are stored there.
        Bundle extras = (Bundle) action.secondary;
        ActionType actionType = (ActionType) action.primary;
        if (!DeviceInfo.isRegionAllowed()) {
            Log2.notice(
                    "d",
                    "The current country code is not supported on this sdk. should check the sdk that"
                            + " you are importing.");
            return;
        }
        if (SmpPreferences.getInstance(context).isDeactivateSmp()) {
            if (!CommonAction.DEACTIVATE.equals(actionType)) {
                Log2.debug("d", "handleCommonAction. smp is deactivated. do nothing");
                return;
            }
        }
        Log2.info("d", "handle action. " + action.toString());
        // Each message task opens its own database handle and closes it in the finally block,
        // including when a handler throws an exception that is not caught here.
        if (action instanceof MarketingTask) {
            String str = ((MarketingTask) action).messageId;
            if (TextUtils.isEmpty(str)) {
                Log2.error("d", "handleAction error. mid is empty");
                return;
            }
            MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
            if (marketingDatabase == null) {
                Log2.errorForId("d", str, "handleAction error. dbHandler is null");
                return;
            }
            try {
                try {
                    // The card state is read once and passed to the basic handler, which compares
                    // it with the state each sub-action expects. A CANCELED card drops every event
                    // for that message.
                    DisplayState cardState = marketingDatabase.getCardState(str);
                    if (DisplayState.CANCELED.equals(cardState)) {
                        Log2.debugForId("d", str, "already canceled. ignore this event");
                    } else if (MarketingAction.BASIC.equals(actionType)) {
                        handleMarketingBasicAction(context, str, extras, cardState);
                    } else if (MarketingAction.CLEAR.equals(actionType)) {
                        SmpMessageDispatcher.getMessage(
                                        context, str)
                                .clear(context);
                    } else if (MarketingAction.CUSTOM_FEEDBACK.equals(actionType)) {
                        String string = extras.getString("custom_feedback");
                        // A missing feedback string is skipped silently instead of recording an
                        // empty feedback.
                        if (string != null) {
                            FeedbackSender.addFeedback(
                                    context,
                                    str,
                                    PushEventType.CUSTOM_FEEDBACK,
                                    string);
                        }
                    } else if (MarketingAction.SCREEN_ON.equals(actionType)) {
                        handleScreenOn(context, str, extras);
                    } else if (MarketingAction.CHECK_NOTIFICATION_CLEARED.equals(actionType)) {
                        SmpMessageDispatcher.checkNotificationCleared(context, str);
                    } else {
                        Log2.errorForId("d", str, "handleAction error. invalid action : " + actionType);
                    }
                } catch (NetworkException
                        | ConfigException
                        | PermissionException
                        | StateException
                        | TimeoutException2 e) {
                    // The listed SDK exceptions from any branch go to the dispatcher's error
                    // handling for this message id, so one failing message does not abort the
                    // caller.
                    SmpMessageDispatcher.handleError(e, context, str);
                }
                return;
            } finally {
                marketingDatabase.close();
            }
        }
        // Initialisation copies the configured values into preferences. Each write holds the
        // preferences object's lock so that writes from concurrent tasks do not interleave.
        if (CommonAction.INITIALIZE.equals(actionType)) {
            SmpInitializer.init(context);
            SmpConfig config = SmpConfig.getInstance();
            SmpPreferences smpPreferences = SmpPreferences.getInstance(context);
            String appId = (String) config.appId;
            // The aid is stored only when an app id is configured; otherwise any aid already
            // stored is kept.
            if (appId != null) {
                String aid = config.getAid(context);
                synchronized (smpPreferences) {
                    smpPreferences.putString("aid", aid);
                }
            }
            OptInPolicy optInPolicy = (OptInPolicy) config.optInPolicy;
            if (optInPolicy != null) {
                // When the configured opt-in policy differs from the stored one, every marketing
                // message still in one of the three incomplete states is deleted and reported as
                // USER_INFO_CHANGED, and then the new policy is stored.
                if (!optInPolicy.equals(smpPreferences.getOptInPolicy())) {
                    HashMap map = SmpMessageDispatcher.messageCache;
                    MarketingDatabase incompleteDatabase = MarketingDatabase.open(context);
                    ArrayList arrayList = new ArrayList();
                    if (incompleteDatabase == null) {
                        Log2.error("h", "db open fail");
                    } else {
                        // The query holds the database's lock and only collects message ids.
                        // Deletion happens after the lock is released and the cursor is closed.
                        synchronized (incompleteDatabase) {
                            Cursor cursor = null;
                            try {
                                try {
                                    cursor =
                                            ((SQLiteDatabase) incompleteDatabase.database).query(
                                                    "card",
                                                    new String[] {"mid"},
                                                    "(state=? OR state=? OR state=?) AND msgtype=?",
                                                    new String[] {
                                                        "INCOMP_RESOURCE",
                                                        "INCOMP_GET_STATUS_API",
                                                        "INCOMP_DISPLAY",
                                                        "marketing"
                                                    },
                                                    null,
                                                    null,
                                                    null,
                                                    null);
                                    while (cursor.moveToNext()) {
                                        arrayList.add(cursor.getString(0));
                                    }
                                    cursor.close();
                                } catch (Exception e10) {
                                    Log2.error(
                                            "a",
                                            "db error. "
                                                    + e10);
                                    MarketingDatabase.closeCursor(cursor);
                                }
                            } catch (Throwable th) {
                                MarketingDatabase.closeCursor(cursor);
                                throw th;
                            }
                        }
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            String mid = (String) it.next();
                            try {
                                SmpMessageDispatcher.deleteMessage(context, mid);
                                MarketingMessage.reportEvent(
                                        context,
                                        mid,
                                        PushEventType.USER_INFO_CHANGED,
                                        "opt_in_policy_changed");
                                Log2.info(
                                        "h",
                                        "deleteIncompletedMarketings. mid: "
                                                + mid);
                            } catch (Exception e10) {
                                Log2.errorForId(
                                        "h",
                                        mid,
                                        "deleteIncompletedMarketings. error while parsing " + e10);
                            }
                        }
                        incompleteDatabase.close();
                    }
                }
                if (config.optInPolicy == null) {
                    config.optInPolicy = SmpPreferences.getInstance(context).getOptInPolicy();
                }
                smpPreferences.setOptInPolicy((OptInPolicy) config.optInPolicy);
            }
            String sppAppId = (String) config.sppAppId;
            if (sppAppId != null) {
                synchronized (smpPreferences) {
                    smpPreferences.putString("spp_app_id", sppAppId);
                }
            }
            PushMode pushMode = (PushMode) config.pushMode;
            if (pushMode != null) {
                synchronized (smpPreferences) {
                    smpPreferences.putString("push_mode", pushMode.name());
                }
            }
            ConcurrentMapWrapper prefsStore = PrefsStore.getInstance(context);
            synchronized (prefsStore) {
                // Every initialisation resets the data-cleared flag to false.
                prefsStore.putBoolean("is_data_cleared", false);
            }
            SmpPreferences currentPreferences = SmpPreferences.getInstance(context);
            Log2.debug(
                    "b",
                    "ptype:"
                            + currentPreferences.getPushType()
                            + ", token:"
                            + AckSender.maskToken(currentPreferences.getPushToken())
                            + ", "
                            +
                            config.toString());
            // Push setup runs only in the main process, which is the running process whose pid is
            // this one and whose name equals the package name. Any other process logs and returns
            // below without registering.
            ActivityManager activityManager =
                    (ActivityManager)
                            context.getApplicationContext().getSystemService("activity");
            if (activityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                        activityManager.getRunningAppProcesses();
                if (runningAppProcesses != null && runningAppProcesses.size() != 0) {
                    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo :
                            runningAppProcesses) {
                        if (runningAppProcessInfo.pid == android.os.Process.myPid()
                                && context.getPackageName().equals(runningAppProcessInfo.processName)) {
                            PushHelper pushHelper = PushHelper.getInstance();
                            synchronized (pushHelper) {
                                // Firebase is initialised unless SPP force activation is on, or
                                // SPP is available in SPP_ONLY_MODE, or the device is in the China
                                // region.
                                boolean z = false;
                                if (!DeviceInfo.isSppForceActivation()) {
                                    PushMode mode =
                                            SmpConfig
                                                    .getInstance()
                                                    .getPushMode(context);
                                    if (!PushHelper.isSppAvailable()
                                            || mode != PushMode.SPP_ONLY_MODE) {
                                        z = !DeviceInfo.isChinaRegion();
                                    }
                                }
                                if (z) {
                                    PackageUtils.initFirebase();
                                }
                            }
                            // An unregistered client registers with SPP or FCM depending on the
                            // stored push type. A registered client either runs forced activation
                            // or checks its token.
                            if (!PushHelper.isRegistered(context)) {
                                synchronized (pushHelper) {
                                    if ("spp".equals(PushHelper.getPushType(context))) {
                                        SppRegistrar.register(context);
                                    } else {
                                        PackageUtils.registerFcm(context);
                                    }
                                }
                            } else if (DeviceInfo.isSppForceActivation()) {
                                ViewUtils.activateForced(context);
                            } else {
                                try {
                                    // A true result from the token update ends the task here. The
                                    // finally block still runs, but the ack check after it is
                                    // skipped.
                                    if (pushHelper.handleTokenUpdate(context)) {
                                        return;
                                    }
                                    if (DeviceInfo.isWatchOrNonSamsung(context)) {
                                        ViewUtils.activate(context, false);
                                    } else {
                                        AckSender.registerDefault(context);
                                    }
                                } finally {
                                    // Queues the incomplete-marketing task only when the
                                    // dispatcher counts more incomplete messages than the stored
                                    // count, and queues the feedback upload only when feedback is
                                    // pending. Both are priority-20 tasks with no payload.
                                    int storedCount =
                                            PrefsStore.getInstance(context).getCount();
                                    if (SmpMessageDispatcher.countIncompleteMarketings(context)
                                            > storedCount) {
                                        TaskDispatcher.enqueue(
                                                context,
                                                new SmpTask(
                                                        20,
                                                        CommonAction
                                                                .HANDLE_INCOMP_MARKETING_REQUESTS,
                                                        null));
                                    }
                                    if (FeedbackSender.getPendingCount(context) > 0) {
                                        TaskDispatcher.enqueue(
                                                context.getApplicationContext(),
                                                new SmpTask(
                                                        20,
                                                        CommonAction
                                                                .UPLOAD_EXTERNAL_FEEDBACK,
                                                        null));
                                    }
                                }
                                if (AckSender.needsAck(context)) {
                                    AckSender.requestAck(context);
                                }
                            }
                            return;
                        }
                    }
                }
            }
            Log2.info("b", "init but not on main process. do nothing.");
            return;
        }
        if (CommonAction.UPLOAD_CLIENTS.equals(actionType)) {
            ItemModel2.uploadClients(context);
            return;
        }
        if (CommonAction.SEND_ACK.equals(actionType)) {
            AckSender.sendAck(context);
            return;
        }
        CommonAction incompleteAction = CommonAction.HANDLE_INCOMP_MARKETING_REQUESTS;
        if (incompleteAction.equals(actionType)) {
            SmpMessageDispatcher.handleIncompleteRequests(context);
            return;
        }
        if (CommonAction.SAVE_APP_USAGE.equals(actionType)) {
            // Usage data is saved only when the task carries a payload; a null payload does
            // nothing.
            if (extras != null) {
                SessionTracker.saveSessionData(context, extras);
            }
            return;
        }
        if (CommonAction.GDPR.equals(actionType)) {
            if (extras != null) {
                // Passes the request id from the payload, or null when the key is missing,
                // together with the fixed argument 2.
                GdprMessageHandler.handleRequest(
                        context, extras.getString("requestId"), 2);
            }
            return;
        }
        // App update and boot complete share one path. The flag tells the dispatcher which event
        // it was, and the push state is reset before messages are reprocessed.
        if (CommonAction.HANDLE_APP_UPDATE_EVENT.equals(actionType)
                || CommonAction.HANDLE_BOOT_COMPLETED_EVENT.equals(actionType)) {
            if (!SmpInitializer.initialized) {
                SmpInitializer.init(context);
            }
            boolean bootCompleted =
                    CommonAction
                            .HANDLE_BOOT_COMPLETED_EVENT
                            .equals(actionType);
            PushHelper.getInstance().resetState();
            SmpMessageDispatcher.onAppUpdated(context, bootCompleted);
            if (ItemModel2.isUploadEnabled(context)) {
                // Under SPP force activation the clients upload is neither run nor scheduled.
                if (DeviceInfo.isSppForceActivation()) {
                    Log2.info(
                            "T",
                            "do not proceed upload clients request. spp force activation mode");
                    return;
                }
                long nextUploadTime = ItemModel2.getNextUploadTime(context);
                // If the next upload time has already passed (for example next = 1000 and now =
                // 5000), the upload runs at once; otherwise it is scheduled for that time.
                if (System.currentTimeMillis() >= nextUploadTime) {
                    ItemModel2.uploadClientsNow(context, true);
                    return;
                } else {
                    ItemModel2.scheduleUpload(context, nextUploadTime);
                    return;
                }
            }
            return;
        }
        if (CommonAction.DEACTIVATE.equals(actionType)) {
            ItemModel2.deactivate(context);
            return;
        }
        CommonAction fcmAction = CommonAction.FCM_SERVICE_COMPLEMENTARY_EVENT;
        if (!fcmAction.equals(actionType)) {
            if (CommonAction.UPLOAD_EXTERNAL_FEEDBACK.equals(actionType)) {
                FeedbackSender.uploadFeedback(context);
                return;
            }
            Log2.error("d", "handleCommonAction. invalid action : " + actionType);
            return;
        }
        // With a stored count above zero, the complementary event reschedules itself up to three
        // times. Retry counts 0, 1 and 2 store 1, 2 and 3 and schedule the same task
        // FCM_RETRY_DELAY_MILLIS later, and count 3 logs and stops. With a count of zero the
        // incomplete-marketing task is queued at once instead.
        if (PrefsStore.getInstance(context).getCount() > 0) {
            SmpPreferences smpPreferencesInstance = SmpPreferences.getInstance(context);
            int retryCount = smpPreferencesInstance.getFcmRetryCount();
            Log2.info(
                    "d", "FcmService complementary retry count : " + retryCount);
            if (retryCount < 3) {
                int nextRetryCount = retryCount + 1;
                synchronized (smpPreferencesInstance) {
                    smpPreferencesInstance.putInt(nextRetryCount, "fcm_service_retry_count");
                }
                TaskDispatcher.scheduleAt(
                        context,
                        new SmpTask(
                                20,
                                fcmAction,
                                null),
                        System.currentTimeMillis() + TimeConstants.FCM_RETRY_DELAY_MILLIS,
                        0);
                return;
            }
            Log2.info(
                    "d",
                    "over FcmService complementary retry count");
            return;
        }
        TaskDispatcher.enqueue(
                context,
                new SmpTask(
                        20,
                        incompleteAction,
                        null));
    }

    /**
     * Works in two steps. First it checks that the message's stored card state is the one the
     * sub-action needs; a mismatch or an unknown sub-action is logged and returns before anything
     * runs. Then it maps the sub-action to an index and runs it. The final debug report runs only
     * for matched sub-actions.
     */
    public static void handleMarketingBasicAction(
            Context context, String str, Bundle bundle, DisplayState displayState) {
        if (bundle == null) {
            Log2.errorForId("d", str, "handleMarketingBasicAction error. data is null");
            return;
        }
        // The empty default makes a missing sub-action match no case, so it fails the state check.
        String subAction = bundle.getString("marketing_sub_action", "");
        int actionIndex = -1;
        boolean stateMatches = false;
        // Sub-actions that create or download content need INCOMP_RESOURCE, the status request
        // needs INCOMP_GET_STATUS_API, and display needs INCOMP_DISPLAY.
        switch (subAction) {
            case "request_custom_content":
            case "deliver":
            case "download_res":
                stateMatches = DisplayState.INCOMP_RESOURCE.equals(displayState);
                break;
            case "get_marketing_status":
                stateMatches = DisplayState.INCOMP_GET_STATUS_API.equals(displayState);
                break;
            case "display":
                stateMatches = DisplayState.INCOMP_DISPLAY.equals(displayState);
                break;
        }
        if (!stateMatches) {
            Log2.infoForId("d", str, "invalid state:" + displayState);
            return;
        }
        switch (subAction) {
            case "request_custom_content":
                actionIndex = 0;
                break;
            case "download_res":
                actionIndex = 1;
                break;
            case "get_marketing_status":
                actionIndex = 2;
                break;
            case "deliver":
                actionIndex = 3;
                break;
            case "display":
                actionIndex = 4;
                break;
        }
        switch (actionIndex) {
            case 0:
                // An appdata value that cannot be parsed gives a null request, so no content is
                // requested, but the debug report still runs. The resolved content URL is used
                // only when the dispatcher reports it available; otherwise the request's default
                // content is used.
                String appData = bundle.getString("appdata");
                int displayId = bundle.getInt("display_id");
                FindDataRequest
                        request = SmpMessageDispatcher.parseAppData(context, appData);
                if (request != null) {
                    String content = (String) request.defaultContent;
                    String resolvedContent =
                            SmpMessageDispatcher.resolveContentUrl(
                                    context, request);
                    if (SmpMessageDispatcher.isContentAvailable(
                            context, (String) request.contentId, resolvedContent)) {
                        content = resolvedContent;
                    }
                    SmpMessageDispatcher.requestCustomContent(
                            context, request, content, displayId, 0);
                    break;
                }
                break;
            case 1:
                SmpMessageDispatcher.getMessage(context, str)
                        .downloadResources(context);
                break;
            case 2:
                SmpMessageDispatcher.getMessage(context, str)
                        .requestMarketingStatus(context);
                break;
            case 3:
                // Delivery creates and caches the message from the payload and then downloads its
                // resources. Post-delivery clean-up and refresh run whether or not that step threw
                // one of the caught exceptions.
                String msgType = bundle.getString("msg_type");
                String userData = bundle.getString("userdata");
                int deliverDisplayId = bundle.getInt("display_id");
                try {
                    SmpMessageDispatcher
                            .createMessage(deliverDisplayId, context, str, msgType, userData)
                            .downloadResources(context);
                } catch (NetworkException
                        | ConfigException
                        | PermissionException
                        | StateException
                        | TimeoutException2 e) {
                    SmpMessageDispatcher.handleError(e, context, str);
                }
                SmpMessageDispatcher.cleanUpAfterDelivery(context);
                SmpMessageDispatcher.refreshAfterDelivery(context);
                break;
            case 4:
                // The first-display flag is false when the key is missing, because
                // Bundle.getBoolean defaults to false.
                SmpMessageDispatcher.getMessage(context, str)
                        .display(context, bundle.getBoolean("is_first_display"));
                break;
        }
        EntryPointUtils.completeAction(context, bundle, str, true);
    }

    /**
     * Handles two sub-actions and ignores all others. "screen_on_fired" forces the message forward
     * at once. "listening_start" either fires immediately or waits for the user to unlock the
     * device.
     */
    public static void handleScreenOn(Context context, String str, Bundle bundle)
            throws NetworkException {
        if (bundle == null) {
            Log2.errorForId("d", str, "handleScreenOn error. data is null");
            return;
        }
        String subAction = bundle.getString("marketing_sub_action", "");
        if (subAction.equals("screen_on_fired")) {
            MarketingMessage marketingMessage =
                    SmpMessageDispatcher.getMessage(context, str);
            String messageId = marketingMessage.messageId;
            Log2.infoForId("e", messageId, "force display");
            // The expected display time is set to now before the state is read again, so the
            // forced path acts on the current card state.
            marketingMessage.updateExpectedDisplayTime(context, System.currentTimeMillis());
            MarketingDatabase marketingDatabase = MarketingDatabase.open(context);
            if (marketingDatabase == null) {
                Log2.errorForId("e", messageId, "forceDisplay. db open fail");
                // A failed database open is raised as NetworkException, which the caller passes to
                // the dispatcher's error handling for this message.
                throw new NetworkException();
            }
            DisplayState cardState = marketingDatabase.getCardState(messageId);
            // The database is closed before acting on the state, so the handle is not held during
            // the status request or the display.
            marketingDatabase.close();
            if (DisplayState.INCOMP_GET_STATUS_API.equals(cardState)) {
                marketingMessage.requestMarketingStatus(context);
                return;
            } else if (DisplayState.INCOMP_DISPLAY.equals(cardState)) {
                marketingMessage.display(context, true);
                return;
            } else {
                Log2.warn("e", "forceDisplay. state not supported : " + cardState);
                return;
            }
        }
        if (!subAction.equals("listening_start")) {
            return;
        }
        // Bundle.getInt returns 0 for missing keys, so an absent hour or minute becomes 0.
        TimeOfDay displayStart = new TimeOfDay(bundle.getInt("display_start_hour"), bundle.getInt("display_start_min"));
        TimeOfDay displayEnd = new TimeOfDay(bundle.getInt("display_end_hour"), bundle.getInt("display_end_min"));
        TimeOfDay thirdTime = new TimeOfDay(bundle.getInt("display_start_hour"), bundle.getInt("display_start_min"));
        TimeOfDay fourthTime = new TimeOfDay(bundle.getInt("display_start_hour"), bundle.getInt("display_start_min"));
        long screenOnEndTime = bundle.getLong("screen_on_end_time");
        SmpTask screenOnManager;
        // Locking on the class makes the null check and the creation one step, so concurrent
        // callers get the same holder, map and receiver.
        synchronized (SmpTask.class) {
            // lazily create the shared screen-on listener holder
            if (SmpTask.screenOnInstance == null) {
                SmpTask instance = new SmpTask(0);
                instance.primary = new HashMap<>();
                instance.secondary = new DispatchReceiver(instance, 5);
                SmpTask.screenOnInstance = instance;
            }
            screenOnManager = SmpTask.screenOnInstance;
        }
        // The end-time check, the map update and the receiver registration all run under the
        // holder's lock, so they do not race with other handleScreenOn calls.
        synchronized (screenOnManager) {
            // If the listening window has already ended, nothing is registered.
            if (screenOnEndTime < System.currentTimeMillis()) {
                Log2.infoForId("b", str, "already screen on end time. skip screen on listening");
                return;
            }
            // Without a PowerManager the screen is treated as on.
            boolean isInteractive = true;
            PowerManager powerManager = context != null ? (PowerManager) context.getSystemService("power") : null;
            if (powerManager != null) {
                isInteractive = powerManager.isInteractive();
            }
            // If the screen is already on and now falls inside the display window, a
            // "screen_on_fired" task is queued right away instead of waiting for an unlock.
            if (isInteractive && SmpTask.isInDisplayWindow(displayStart, displayEnd, thirdTime, fourthTime)) {
                Log2.infoForId("b", str, "already screen on. create screen on event");
                Bundle firedBundle = new Bundle();
                firedBundle.putString("marketing_sub_action", "screen_on_fired");
                TaskDispatcher.enqueue(
                        context,
                        new MarketingTask(
                                MarketingAction.SCREEN_ON,
                                firedBundle,
                                str));
                return;
            }
            Log2.infoForId("b", str, "start checking screen on event");
            HashMap map = (HashMap) screenOnManager.primary;
            ScreenOnEntry entry = new ScreenOnEntry();
            entry.firstTime = displayStart;
            entry.secondTime = displayEnd;
            entry.thirdTime = thirdTime;
            entry.fourthTime = fourthTime;
            entry.endTimeMillis = screenOnEndTime;
            // Entries are keyed by message id, so a repeated start for the same message replaces
            // its earlier entry.
            map.put(str, entry);
            // Returns without registering when other entries are present; the receiver is
            // registered only when this entry is the map's only one.
            if (((HashMap) screenOnManager.primary).size() > 1) {
                return;
            }
            Log2.info("b", "register screenOnReceiver");
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            // From API 33 the overload with flags is used; flag 2 is Context.RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= 33) {
                context.getApplicationContext()
                        .registerReceiver((DispatchReceiver) screenOnManager.secondary, intentFilter, 2);
            } else {
                context.getApplicationContext()
                        .registerReceiver((DispatchReceiver) screenOnManager.secondary, intentFilter);
            }
        }
    }

    /**
     * Sends the position and zoom to the remote camera-update factory in one binder transaction
     * with code 9 and wraps the returned binder. The reply parcel is recycled after the binder is
     * read. A RemoteException is rethrown as the unchecked IllegalEnumValue, so callers do not
     * have to handle it.
     */
    public static NonNullHolder newLatLngZoom(LatLng latLng, float zoom) {
        try {
            ManageDataViewModel delegate = cameraUpdateFactory;
            PreconditionChecks.ensureNotNull(delegate, "CameraUpdateFactory is not initialized");
            Parcel request = delegate.newRequestParcel();
            ParcelHelper.writeParcelable(request, latLng);
            request.writeFloat(zoom);
            Parcel reply = delegate.transact(9, request);
            BinderObject binderObject = BinderWrapper2.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new NonNullHolder(binderObject, 0);
        } catch (RemoteException e) {
            throw new IllegalEnumValue(e);
        }
    }

    /**
     * Loads a Glide module by class name and builds it with its no-arg constructor. An unknown
     * class gives IllegalArgumentException, and an instance of the wrong type gives a
     * RuntimeException that names it.
     */
    public static OkHttpGlideModule instantiateGlideModule(String str) {
        OkHttpGlideModule module;
        Class<?> cls;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(
                    "Unable to find GlideModule implementation", e);
        }
        try {
            Object instance = cls.getDeclaredConstructor(null).newInstance(null);
            if (instance instanceof OkHttpGlideModule) {
                module = (OkHttpGlideModule) instance;
                return module;
            }
            throw new RuntimeException(
                    MessageBuilder.concatObject(instance, "Expected instanceof GlideModule, but found: "));
        } catch (InstantiationException e) {
            // throwInstantiationError always throws. The throw null after each call can never run;
            // it is there only because the compiler needs every path to end in a return or a
            // throw.
            throwInstantiationError(cls, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(cls, e);
            throw null;
        }
    }

    /**
     * Reads a big-endian count n, then n big-endian ints. For example, the bytes 00 00 00 02, 00
     * 00 00 07 and 00 00 00 09 give [7, 9]. A count of zero or less makes the range from 1 empty,
     * so the result is an empty array. A stream that ends early makes DataInputStream throw
     * EOFException.
     */
    public static IntArrayRecord readIntArray(InputStream inputStream) throws IOException {
    DataInputStream dataInputStream = new DataInputStream(inputStream);
    StepProgression range = new StepRange(1, dataInputStream.readInt(), 1);
    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(range, 10));
    Iterator it = range.iterator();
    while (((StepIterator) it).hasNext) {
        ((IntValueIterator) it).nextInt();
        arrayList.add(Integer.valueOf(dataInputStream.readInt()));
        }
            int[] values = ListUtils.toIntArray(arrayList);
    int[] valuesCopy = Arrays.copyOf(values, values.length);
    return new IntArrayRecord(valuesCopy);
        }

    public static final void recordLookup(
            LookupRecorder recorder, LookupSite from, PackageScopeOwner scopeOwner, Identifier name) {
        Intrinsics.checkNotNullParameter(recorder, "<this>");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(scopeOwner, "scopeOwner");
        Intrinsics.checkNotNullParameter(name, "name");
        ((ModulePackageFragment) scopeOwner).fqName.asString();
        Intrinsics.checkNotNullExpressionValue(name.asString(), "name.asString()");
    }

    /**
     * Deletes the listed geofences through the repository implementation with fixed empty strings.
     * The cast throws if the client is a different implementation. The continuation is passed
     * through unchanged, so the result is whatever the suspending call returns.
     */
    public static Serializable deleteByList(
            GeofenceClient geofenceClient, List list, SuspendContinuation continuation) {
        return ((GeofencingRepositoryImpl) geofenceClient)
                .deleteGeofences(ItemListAdapter.DELETE, list, "", "", continuation);
    }

    /**
     * Bits of mask stand in for default arguments: bit 4 replaces str with "" and bit 8 replaces
     * detail with "". For example, mask 12 sends both as empty strings, and mask 0 sends both
     * unchanged.
     */
    public static Serializable sendWithDefaults(
            GeofenceClient geofenceClient,
            ItemListAdapter itemListAdapter,
            GeofenceModel geofenceModel,
            String str,
            String detail,
            SuspendContinuation continuation,
            int mask) {
        if ((mask & 4) != 0) {
            str = "";
        }
        String detailValue = (mask & 8) != 0 ? "" : detail;
        return ((GeofencingRepositoryImpl) geofenceClient)
                .postGeofence(itemListAdapter, geofenceModel, str, detailValue, continuation);
    }

    /**
     * The MurmurHash3 32-bit key scramble: multiply by 0xcc9e2d51 (-862048943), rotate left 15
     * bits, multiply by 0x1b873593 (461845907). The first product is taken in long and cut to its
     * low 32 bits, which gives the same value as an int multiply; the second wraps as an int. An
     * input of 0 gives 0.
     */
    public static int murmurMix(int value) {
        long mixed = value * (-862048943L);
        return (int) (Integer.rotateLeft((int) mixed, 15) * 461845907);
    }

    public static final StreamReader newStreamReader(InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // Each reader gets its own new ReadTimeout.
        return new StreamReader(inputStream, new ReadTimeout());
    }

    /**
     * Always throws. The message names the class that failed, and the reflective exception is kept
     * as the cause.
     */
    public static void throwInstantiationError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException(
                MessageBuilder.concatClassName(cls, "Unable to instantiate GlideModule implementation for "),
                reflectiveOperationException);
    }

    /**
     * Bits of mask choose defaults: bit 1 forces flag to false, bit 2 turns the second flag off
     * (it is true when bit 2 is clear), and bit 4 drops state. For example, mask 5 gives flag
     * false, second flag true and no state set. A remaining state becomes a one-element set, and
     * 34 is always passed as the last argument.
     */
    public static TypeUsageOptions createOptions(int kind, boolean flag, DatePickerState state, int mask) {
        boolean flagValue = (mask & 1) != 0 ? false : flag;
        boolean secondFlag = (mask & 2) == 0;
        Set set = null;
        if ((mask & 4) != 0) {
            state = null;
        }
        Helper.checkNotNull(kind, "<this>");
        if (state != null) {
            set = TaskDispatcher.singletonSet(state);
        }
        return new TypeUsageOptions(kind, secondFlag, flagValue, set, 34);
    }

    public static final VisibilityDescriptor findOrCreateDescriptor(
            VisibilityKind kind) {
        Intrinsics.checkNotNullParameter(kind, "<this>");
        // A kind found in the shared visibility map is returned from there; otherwise the
        // descriptor comes from VisibilityMappings.
        VisibilityDescriptor descriptor =
                (VisibilityDescriptor)
                        ObtaZoViewModel.visibilityMap.get(kind);
        if (descriptor != null) {
            return descriptor;
        }
        return VisibilityMappings.toDescriptor(kind);
    }

    /**
     * Both the outer bundle and the nested "map_state" bundle get this class's class loader before
     * any read, because Bundle needs a loader that can find the Parcelable classes when it
     * unmarshals them. Returns null when there is no "map_state" bundle.
     */
    public static Parcelable getMapStateParcelable(Bundle bundle, String str) {
        ClassLoader classLoader = MarketingActionUtils.class.getClassLoader();
        PreconditionChecks.ensureNotNull(classLoader);
    bundle.setClassLoader(classLoader);
    Bundle mapState = bundle.getBundle("map_state");
            if (mapState == null) {
        return null;
    }
            mapState.setClassLoader(classLoader);
            return mapState.getParcelable(str);
        }

    /**
     * Copies three map-state Parcelables and two plain keys from bundle to target, and copies each
     * one only when it is present in bundle. A null bundle or target copies nothing. "position" is
     * copied whenever the key exists, even with a null value, and the low-bit ambient value
     * defaults to false.
     */
    public static void copyMapOptions(Bundle bundle, Bundle target) {
        if (bundle == null || target == null) {
            return;
        }
        Parcelable mapOptions = getMapStateParcelable(bundle, "MapOptions");
    if (mapOptions != null) {
            putMapStateParcelable(target, "MapOptions", mapOptions);
    }
            Parcelable panoramaOptions =
                    getMapStateParcelable(bundle, "StreetViewPanoramaOptions");
    if (panoramaOptions != null) {
            putMapStateParcelable(target, "StreetViewPanoramaOptions", panoramaOptions);
    }
            Parcelable camera = getMapStateParcelable(bundle, "camera");
    if (camera != null) {
            putMapStateParcelable(target, "camera", camera);
    }
            if (bundle.containsKey("position")) {
        target.putString("position", bundle.getString("position"));
    }

            if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
        target.putBoolean(
                "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
    }
        }

    /**
     * Reuses the existing "map_state" bundle, so entries already in it are kept, or creates one.
     * The nested bundle is written back every time because a newly created bundle is not yet
     * attached to the outer bundle.
     */
    public static void putMapStateParcelable(Bundle bundle, String str, Parcelable parcelable) {
        ClassLoader classLoader = MarketingActionUtils.class.getClassLoader();
        PreconditionChecks.ensureNotNull(classLoader);
        bundle.setClassLoader(classLoader);
        Bundle mapState = bundle.getBundle("map_state");
        if (mapState == null) {
            mapState = new Bundle();
        }
        mapState.setClassLoader(classLoader);
    mapState.putParcelable(str, parcelable);
    bundle.putBundle("map_state", mapState);
    }

    /**
     * UTF-8 continuation bytes are 0x80 to 0xBF, which are -128 to -65 as signed Java bytes. For
     * example, 0xBF (-65) gives false, while 0xC0 (-64) and ASCII 'A' (65) give true.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }
}
