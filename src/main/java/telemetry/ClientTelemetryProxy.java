/*
 * Binder proxy for the client telemetry service; TelemetryServiceClient builds one when the binder
 * has no local interface of this type.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class ClientTelemetryProxy extends x_2 {
    public ClientTelemetryProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
