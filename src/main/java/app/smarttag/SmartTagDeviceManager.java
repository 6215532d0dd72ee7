/*
 * A service-backed map wrapper that also holds a context, which SmartTagSupportLambda case 0 reads
 * to reach the package manager and application metadata.
 */
package app.smarttag;

import android.content.Context;

import support.ApiClient;
import app.concurrent.ConcurrentMapWrapper;

public final class SmartTagDeviceManager extends ConcurrentMapWrapper {
    public final Context context;

    @Override
    public final String getLogTag() {
        return "SmartTagDeviceManager";
    }

    public SmartTagDeviceManager(Context context, ApiClient smartTagSupportServiceClient) {
        super(smartTagSupportServiceClient);
        // The null check runs after the superclass has already received the client, so a null
        // context fails only once that constructor finishes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
