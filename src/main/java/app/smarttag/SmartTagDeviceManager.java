package app.smarttag;

import android.content.Context;

import app.client.ApiClient;
import app.task2.ConcurrentMapWrapper;

/**
 * Keeps the context so the SmartTagSupportLambda case can read another package's manifest metadata
 * before calling the service.
 */
public final class SmartTagDeviceManager extends ConcurrentMapWrapper {
    public final Context context;

    @Override
    public final String getLogTag() {
        return "SmartTagDeviceManager";
    }

    public SmartTagDeviceManager(Context context, ApiClient smartTagSupportServiceClient) {
        uc.k_2.f(context, "context");
        uc.k_2.f(smartTagSupportServiceClient, "smartTagSupportServiceClient");
        super(smartTagSupportServiceClient);
        this.context = context;
    }
}
