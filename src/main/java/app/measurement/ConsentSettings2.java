/*
 * Captures the data-collection settings for an app. It keeps the application context, an install
 * time and, when a configuration is given, the values copied from it. Without a configuration,
 * collection stays enabled, defaultEnabled stays null and lastUpdated stays 0.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.internal.measurement.zzdd;

import common.Preconditions;

public final class ConsentSettings2 {
    public final Context appContext;
    public zzdd config;
    public String version;
    public boolean collectionEnabled = true;
    public long lastUpdated;
    public Boolean defaultEnabled = null;
    public final Long installTime;

    public ConsentSettings2(Context context, zzdd configuration, Long l) {
        Preconditions.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.installTime = l;
        // A null configuration leaves every default in place, and config itself stays null.
        if (configuration != null) {
            this.config = configuration;
            this.collectionEnabled = configuration.c;
            this.lastUpdated = configuration.b;
            this.version = configuration.e;
            BaseBundle bundle = configuration.d;
            // If the bundle is absent, defaultEnabled stays null. Otherwise it is true unless the
            // bundle explicitly holds false for that key, because getBoolean falls back to true.
            if (bundle != null) {
                this.defaultEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
