/*
 * Client for the ClientTelemetry API. sendTelemetryData builds a call that carries the telemetry
 * data and a required feature, then passes it to c with 2.
 */
package telemetry;

import B3.o_2;

import C1.c_2;

import S2.b_2;
import S2.d_2;
import S2.f;
import S2.g_2;

import android.content.Context;

import androidx.appcompat.app.i;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

public final class TelemetryClient extends g_2 {
    public static final c_2 API = new c_2("ClientTelemetry.API", new TelemetryClientBuilder(0), new d_2());

    public final o_2 sendTelemetryData(TelemetryData telemetryData) {
        // Fields c, e, b and d are set before a() builds the call; d wraps the telemetry data with
        // 16.
        J3.d_2 builder = new J3.d_2(2);
        builder.c = 0;
        builder.e = new Feature[]{k3.c_2.a};
        builder.b = false;
        builder.d = new Ab.b_2(telemetryData, 16);
        return c(2, builder.a());
    }

    public TelemetryClient(Context context, i activity, c_2 api, b_2 options, f settings) {
        super(context, activity, api, options, settings);
    }
}
