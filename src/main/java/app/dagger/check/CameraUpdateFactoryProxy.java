/*
 * Typed binder wrapper that MapInitializerProxy.getCameraUpdateFactory builds when no local
 * implementation matches its descriptor.
 */
package app.dagger.check;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class CameraUpdateFactoryProxy extends x_2 {
    public CameraUpdateFactoryProxy(IBinder binder, String str, int i) {
        super(binder, str, i);
    }
}
