/*
 * Binds to the client telemetry service. It names the service interface and start action, turns a
 * binder into a ClientTelemetryProxy, and reports a fixed version and feature list. It also puts
 * the configured api string into the extra bundle. The superclass receives 270 along with the
 * settings and callbacks.
 */
package telemetry;

import T2.o_2;

import V2.f;
import V2.k_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import w2.z0;

public final class TelemetryServiceClient extends V2.f {
    private static final int VERSION = 203400000;
    public final k_2 options;

    public TelemetryServiceClient(Context context, Looper looper, z0 clientSettings, k_2 options, o_2 connectionCallbacks, o_2 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int i() {
        return VERSION;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // An existing local interface of the proxy type is reused; otherwise a new proxy wraps the
        // remote binder under the same descriptor.
        if (queryLocalInterface instanceof ClientTelemetryProxy) {
            return (ClientTelemetryProxy) queryLocalInterface;
        }
        return new ClientTelemetryProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] q() {
        return k3.c_2.b;
    }

    @Override
    public final Bundle r() {
        k_2 telemetryOptions = this.options;
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String api = telemetryOptions.a;
        // With no api set, the bundle is returned empty instead of holding a null entry.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }
}
