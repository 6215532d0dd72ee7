package app.geofence2;

import com.samsung.android.app.find.receiver.SemGeofenceReceiver;

/**
 * Injector type of SemGeofenceReceiver: the application component (app.di3.AppComponent) implements
 * it and fills the receiver's fields from its providers.
 */
public interface SemGeofenceReceiverComponent {
    void injectSemGeofenceReceiver(SemGeofenceReceiver semGeofenceReceiver);
}
