package app.di3;

import app.backup.BackupEntryPoint;
import app.geofence2.GeofenceAlarmEntryPoint;
import app.geofence2.GeofenceEntryPoint;
import app.geofence2.GeofenceReceiverEntryPoint;
import app.geofence2.GeofenceServiceEntryPoint;
import app.geofence2.GeofenceWorkerEntryPoint;
import app.push.BleScanListener;
import app.weltatro.WeltaTroEntryPoint;
import app.util2.AppComponent;
import com.samsung.android.app.find.alarm.PreciseLocationAlarm;
import com.samsung.android.app.find.core.data.alarm.CancelExpiredRequestWorker;
import com.samsung.android.app.find.core.data.alarm.NotifyTimeWorker;
import com.samsung.android.app.find.provider.FindShareProvider;
import com.samsung.android.app.find.push.NotifyMeWorker;
import com.samsung.android.app.find.workers.helper.DelegatingWorker;
import com.samsung.android.app.find.workers.lbanotification.LbaCancelNotificationWorker;
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker;
import entrypoint.ApplicationEntryPoint;

/**
 * Has no members of its own. It gathers every entry-point and marker interface into one type, so a
 * single component instance can be cast to any of them. Adding an entry point means adding it to
 * this list.
 */
public abstract class ListenerEntry implements CriticalUpdateCodeContinuation, PreciseLocationAlarm.AppEntryPoint, CancelExpiredRequestWorker.AppEntryPoint, NotifyTimeWorker.AppEntryPoint, FindShareProvider.Marker, BleScanListener, NotifyMeWorker.Marker, GeofenceEntryPoint, GeofenceReceiverEntryPoint, GeofenceWorkerEntryPoint, GeofenceServiceEntryPoint, GeofenceAlarmEntryPoint, WeltaTroEntryPoint, BackupEntryPoint, AppComponent, DelegatingWorker.DelegatingWorkerEntryPoint, ApplicationEntryPoint, LbaCancelNotificationWorker.LbaCancelNotificationWorkerEntryPoint, LbaNotificationWorker.LbaNotificationWorkerEntryPoint, Xb.a, ac.c_2, ac.h_2, dagger.hilt.internal.GeneratedComponent {
}
