/*
 * Binder wrapper that MapInitializerProxy.getMapFragment builds when the returned binder has no
 * matching local interface.
 */
package app.dagger.check;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class MapFragmentProxy extends x_2 {
    public MapFragmentProxy(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
