/*
 * One broadcast receiver type serves seven unrelated jobs, picked by the kind fixed at
 * construction, with target holding the object that job reads and updates. onReceive switches on
 * kind, casts target to the matching type and filters the intent by action and extras. It then
 * pushes a new value into a tracker, refreshes a session and tells its listener, reports an
 * install status, rechecks location settings, fires due screen-on actions, or posts measurement
 * work. Each branch ends in its own return, so no kind falls into another's code.
 */
package app.task;

import app.applog.AppLog;
import app.buddy.BuddyServiceManager;
import app.devicedetail.TaggedCallback;
import app.diagnostics.DiagnosticLog;
import app.handle.HandleFactory;
import app.marketing.MarketingAction;
import app.marketing.MarketingTrigger;
import app.connection.PackageUtils;
import app.find.ui2.PermissionFragment;
import app.reflect2.Intrinsics;
import app.screenon.ScreenOnScheduler;
import app.screenon.ScreenOnWindow;
import app.session.MobileServiceSession;
import app.session.SessionListener;
import app.trace.TraceLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.s_2;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.N3_2;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.ar.core.E_2;
import com.samsung.android.app.find.FindApplication;

import java.util.HashMap;
import java.util.Set;

import app.logging.Logger2;

import app.measurement.ConfigStore;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementRunnable;
import app.measurement.MeasurementRuntime;

public final class ConstraintBroadcastReceiver extends BroadcastReceiver {
    // Selects which receiver behaviour runs; target depends on it.
    public final int kind;
    /**
     * Cast inside onReceive according to kind: 0 BatteryTracker, 1 MobileServiceSession, 2 s_2, 3
     * HandleFactory, 4 PermissionFragment, 5 ScreenOnScheduler, any other value
     * MeasurementRuntime. A mismatched pair shows up only as a ClassCastException when a broadcast
     * arrives.
     */
    public final Object target;

    /**
     * Kind and object are stored without any check, so the caller must pair them the way the cast
     * table on target expects.
     */
    public ConstraintBroadcastReceiver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 6 is not a case label, so these receivers land in the default branch that drives the
     * measurement runtime.
     */
    public ConstraintBroadcastReceiver(MeasurementRuntime measurementRuntime) {
        this.kind = 6;
        this.target = measurementRuntime;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BatteryTracker batteryTracker = (BatteryTracker) this.target;
                // The tracker has its own kind. 0 follows charging state, 1 follows battery-low
                // state, and any other value follows device storage; each maps its actions to TRUE
                // or FALSE through setState.
                switch (batteryTracker.kind) {
                    case 0:
                        String action3 = intent.getAction();
                        // Checked before logging because concat on a null action would throw.
                        if (action3 == null) {
                            return;
                        }
                        Logger2 logger23 = Logger2.get();
                        String str3 = BatteryChargingTag.TAG;
                        logger23.debug(str3, "Received ".concat(action3));
                        // Connected and charging both set TRUE, while disconnected and discharging
                        // both set FALSE, so either pair of platform actions reports the same
                        // state. Any other action leaves the state unchanged.
                        switch (action3) {
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                batteryTracker.setState(Boolean.FALSE);
                                return;
                            case "android.os.action.DISCHARGING":
                                batteryTracker.setState(Boolean.FALSE);
                                return;
                            case "android.os.action.CHARGING":
                                batteryTracker.setState(Boolean.TRUE);
                                return;
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                batteryTracker.setState(Boolean.TRUE);
                                return;
                            default:
                                return;
                        }
                    case 1:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger2 logger22 = Logger2.get();
                        String str2 = BatteryNotLowTag.TAG;
                        logger22.debug(str2, "Received " + intent.getAction());
                        String action2 = intent.getAction();
                        // The action is read a second time after logging, so it is checked for
                        // null again before matching.
                        if (action2 == null) {
                            return;
                        }
                        // The hash comparison only narrows the choice and equals decides, so a
                        // different string with a matching hash still falls through to the plain
                        // return.
                        int hashCode2 = action2.hashCode();
                        if (hashCode2 != -1980154005) {
                            // BATTERY_LOW sets FALSE and BATTERY_OKAY sets TRUE, so the tracked
                            // value is true while the battery is not low.
                            if (hashCode2 == 490310653 && action2.equals("android.intent.action.BATTERY_LOW")) {
                                batteryTracker.setState(Boolean.FALSE);
                                return;
                            }
                            return;
                        } else if (action2.equals("android.intent.action.BATTERY_OKAY")) {
                            batteryTracker.setState(Boolean.TRUE);
                            return;
                        } else {
                            return;
                        }
                    default:
                        if (intent.getAction() == null) {
                            return;
                        }
                        Logger2 logger2 = Logger2.get();
                        // The storage branch logs under the storage tag but still calls setState
                        // on the same tracker object.
                        String str = StorageNotLowTag.TAG;
                        logger2.debug(str, "Received " + intent.getAction());
                        String action = intent.getAction();
                        if (action == null) {
                            return;
                        }
                        int hashCode = action.hashCode();
                        if (hashCode != -1181163412) {
                            // DEVICE_STORAGE_OK sets TRUE and DEVICE_STORAGE_LOW sets FALSE; any
                            // other action leaves the state untouched.
                            if (hashCode == -730838620 && action.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                batteryTracker.setState(Boolean.TRUE);
                                return;
                            }
                            return;
                        } else if (action.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                            batteryTracker.setState(Boolean.FALSE);
                            return;
                        } else {
                            return;
                        }
                }
            case 1:
                // listener and context2 come from the session, while accountSupported is later
                // recomputed from the receiver's own context argument.
                MobileServiceSession session = (MobileServiceSession) this.target;
                SessionListener listener = session.listener;
                Context context2 = session.context;
                DiagnosticLog.info("SeMobileServiceSession", "onReceive - receive " + intent.getAction());
                Uri data = intent.getData();
                // Package broadcasts carry a package: data URI whose scheme-specific part is the
                // package name; an intent with no data is ignored.
                if (data != null) {
                    String schemeSpecificPart = data.getSchemeSpecificPart();
                    if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
                        // An added package is acted on only if it is the mobile-service package,
                        // or if it is the sign-in package and account support was already true.
                        // For example, with accountSupported false, adding the sign-in package
                        // returns here.
                        if (!"com.samsung.android.mobileservice".equals(schemeSpecificPart) && (!session.accountSupported || !"com.osp.app.signin".equals(schemeSpecificPart))) {
                            return;
                        }
                        DiagnosticLog.info("SeMobileServiceSession", "handlePackageAdded - package is " + schemeSpecificPart);
                        TaggedCallback agentListener = session.agentListener;
                        // When an agent listener is attached, the session held by its target is
                        // disconnected and then connected again, in that order; a null session
                        // skips this.
                        if (agentListener != null) {
                            BuddyServiceManager manager = (BuddyServiceManager) agentListener.target;
                            AppLog appLog = AppLog.INSTANCE;
                            AppLog.logInfo("BuddySeManager", "AgentUpdatedListener", "Northwind experience service was updated.");
                            MobileServiceSession session2 = manager.session;
                            if (session2 != null) {
                                session2.disconnect();
                                session2.connect();
                            }
                        }
                        // Version and enabled flag are refreshed only for the mobile-service
                        // package; for the sign-in package they keep their previous values.
                        if ("com.samsung.android.mobileservice".equals(schemeSpecificPart)) {
                            session.serviceVersion = c2_2.r(context2);
                            session.serviceEnabled = c2_2.q(context2);
                        }
                        session.accountSupported = PackageUtils.isAccountSupported(context);
                        // This path always notifies, even when none of the three values changed.
                        listener.onStateChanged(session.accountSupported, session.serviceVersion, session.serviceEnabled);
                        return;
                    } else if ("android.intent.action.PACKAGE_CHANGED".equals(intent.getAction()) && "com.samsung.android.mobileservice".equals(schemeSpecificPart)) {
                        DiagnosticLog.info("SeMobileServiceSession", "handlePackageChanged - package is " + schemeSpecificPart);
                        boolean isAvailable = c2_2.q(context2);
                        // The listener fires only on a flip. Stored true and now false updates the
                        // field and notifies; stored true and still true returns silently.
                        if (isAvailable != session.serviceEnabled) {
                            session.serviceEnabled = isAvailable;
                            listener.onStateChanged(session.accountSupported, session.serviceVersion, isAvailable);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // Kind 2 calls the target on every broadcast it receives, without looking at the
            // action or extras.
            case 2:
                ((s_2) this.target).i();
                return;
            case 3:
                HandleFactory handleFactory = (HandleFactory) this.target;
                String action4 = intent.getAction();
                Bundle extras = intent.getExtras();
                // Only the install-status action that carries an install.status extra is handled;
                // a missing bundle or key ends here.
                if ("com.google.android.play.core.install.ACTION_INSTALL_STATUS".equals(action4) && extras != null && extras.containsKey("install.status")) {
                    int status = extras.getInt("install.status");
                    // Status 1, 2 or 3 reports ACCEPTED, 4 reports COMPLETED, and 6 reports
                    // CANCELLED. Any other value, such as 5, is ignored.
                    if (status != 1 && status != 2 && status != 3) {
                        if (status == 4) {
                            handleFactory.onStatus(E_2.COMPLETED);
                            return;
                        } else if (status != 6) {
                            return;
                        } else {
                            handleFactory.onStatus(E_2.CANCELLED);
                            return;
                        }
                    }
                    handleFactory.onStatus(E_2.ACCEPTED);
                    return;
                }
                return;
            case 4:
                PermissionFragment fragment = (PermissionFragment) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Only provider-change broadcasts are handled, and work is done only when the
                // enabled state differs from the stored one.
                if ("android.location.PROVIDERS_CHANGED".equals(intent.getAction())) {
                    boolean isLocationServiceEnabled = fragment.isLocationServiceEnabled();
                    // A null stored value never equals the boxed result, so the first broadcast
                    // after it is null always records a value.
                    if (!Boolean.valueOf(isLocationServiceEnabled).equals(fragment.locationEnabled)) {
                        AppLog appLog2 = AppLog.INSTANCE;
                        AppLog.logInfo("PermissionFragment", "onReceive", intent.getAction() + " - " + isLocationServiceEnabled);
                        fragment.locationEnabled = Boolean.valueOf(isLocationServiceEnabled);
                        // Settings are rechecked only when location has just turned off while the
                        // application is in the foreground. Turning on, or turning off in the
                        // background, only stores the new value.
                        if (!Intrinsics.areEqual(fragment.locationEnabled, Boolean.FALSE) || !FindApplication.foreground) {
                            return;
                        }
                        fragment.checkLocationSettings();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                TraceLog.log("b", "screen unlock");
                ScreenOnScheduler scheduler = (ScreenOnScheduler) this.target;
                HashMap hashMap = (HashMap) scheduler.schedules;
                // On unlock, each scheduled key is judged against its window. A missing window is
                // logged, a window whose end has passed is finished without firing, and a window
                // outside its display time keeps waiting. A window inside its display time fires
                // the marketing action and is then finished.
                for (String str4 : (Set<String>) hashMap.keySet()) {
                    ScreenOnWindow screenOnWindow = (ScreenOnWindow) hashMap.get(str4);
                    if (screenOnWindow == null) {
                        TraceLog.warnFor("b", str4, "fail to get timedata");
                    } else if (screenOnWindow.endTime < System.currentTimeMillis()) {
                        TraceLog.logFor("b", str4, "already passed screen on end time");
                        ScreenOnScheduler.finish(scheduler, context, str4);
                    } else if (!ScreenOnScheduler.isDisplayTime(screenOnWindow.startHour, screenOnWindow.startMinute, screenOnWindow.endHour, screenOnWindow.endMinute)) {
                        TraceLog.logFor("b", str4, "not yet display time. keep on waiting screen on event");
                    } else {
                        // The bundle tags the sub-action as screen_on_fired, and the schedule key
                        // travels with the action.
                        Bundle bundle = new Bundle();
                        bundle.putString("marketing_sub_action", "screen_on_fired");
                        A1_2.f(context, new MarketingAction(MarketingTrigger.SCREEN_ON, bundle, str4));
                        ScreenOnScheduler.finish(scheduler, context, str4);
                    }
                }
                return;
            default:
                MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.target;
                // A null intent or a null action is logged as a warning and dropped, not thrown.
                if (intent == null) {
                    MeasurementLogger measurementLogger = measurementRuntime.logger;
                    // checkInitialized runs before each logger or store use in this branch.
                    MeasurementRuntime.checkInitialized(measurementLogger);
                    measurementLogger.warn.log("App receiver called with null intent");
                    return;
                }
                String action5 = intent.getAction();
                if (action5 == null) {
                    MeasurementLogger measurementLogger2 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(measurementLogger2);
                    measurementLogger2.warn.log("App receiver called with null action");
                    return;
                }
                int hashCode4 = action5.hashCode();
                // The hash comparisons only preselect and equals confirms. A string that passes
                // neither check is logged as an unknown action from whichever side it reaches.
                if (hashCode4 != -1928239649) {
                    if (hashCode4 != 1279883384 || !action5.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        MeasurementLogger measurementLogger3 = measurementRuntime.logger;
                        MeasurementRuntime.checkInitialized(measurementLogger3);
                        measurementLogger3.warn.log("App receiver called with unknown action");
                        return;
                    }
                    MeasurementLogger measurementLogger4 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(measurementLogger4);
                    measurementLogger4.verbose.log("[sgtm] App Receiver notified batches are available");
                    ConfigStore configStore = measurementRuntime.store;
                    MeasurementRuntime.checkInitialized(configStore);
                    // Batch work is posted with the receiver itself as argument, whereas the
                    // trigger path passes the runtime.
                    configStore.post(new MeasurementRunnable(this, 2));
                    return;
                } else if (!action5.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementLogger measurementLogger32 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(measurementLogger32);
                    measurementLogger32.warn.log("App receiver called with unknown action");
                    return;
                } else {
                    N3_2.a();
                    // Triggers are processed only when the TRIGGERS_ENABLED flag is on; otherwise
                    // the broadcast is dropped without any log.
                    if (!measurementRuntime.config.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                        return;
                    }
                    MeasurementLogger measurementLogger5 = measurementRuntime.logger;
                    MeasurementRuntime.checkInitialized(measurementLogger5);
                    measurementLogger5.verbose.log("App receiver notified triggers are available");
                    ConfigStore configStore2 = measurementRuntime.store;
                    MeasurementRuntime.checkInitialized(configStore2);
                    configStore2.post(new MeasurementRunnable(measurementRuntime, 3));
                    return;
                }
        }
    }
}
