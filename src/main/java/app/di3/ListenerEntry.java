/*
 * Declares one abstract type that joins the app-level injection entry points for alarms, workers,
 * the share provider, broadcast receivers, BLE scanning and geofencing, plus Hilt's
 * GeneratedComponent marker. It has no members of its own; an instance can be cast to whichever of
 * these interfaces a caller needs.
 */
package app.di3;

import app.push.BleScanListener;
import com.samsung.android.app.find.alarm.PreciseLocationAlarm;
import com.samsung.android.app.find.core.data.alarm.CancelExpiredRequestWorker;
import com.samsung.android.app.find.core.data.alarm.NotifyTimeWorker;
import com.samsung.android.app.find.provider.FindShareProvider;
import com.samsung.android.app.find.push.NotifyMeWorker;
import com.samsung.android.app.find.workers.helper.DelegatingWorker;
import com.samsung.android.app.find.workers.lbanotification.LbaCancelNotificationWorker;
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;

/**
 * A class that needs its own entry point on this component gets it only by having that interface
 * added to this list.
 */
public abstract class ListenerEntry implements PreciseLocationAlarm.AppEntryPoint, CancelExpiredRequestWorker.AppEntryPoint, NotifyTimeWorker.AppEntryPoint, FindShareProvider.FindShareProviderEntryPoint, BleScanListener, NotifyMeWorker.NotifyMeEntryPoint, DelegatingWorker.DelegatingWorkerEntryPoint, workerfactory.WorkerFactories, LbaCancelNotificationWorker.LbaCancelNotificationWorkerEntryPoint, LbaNotificationWorker.LbaNotificationWorkerEntryPoint,
        app.receiver.AccountBroadcastReceiverInjector, app.receiver.AppEventBroadcastReceiverInjector, app.receiver.BuddyBroadcastReceiverInjector, app.receiver.FindBootReceiverInjector,
        app.push.FindSmpEventReceiverInjector, weltatro.WeltaTroReceiverInjector, app.hilt.ConnectionRequest, app.geofence2.SemGeofenceReceiverComponent, dagger.hilt.internal.GeneratedComponent {
}
