/*
 * Pairs an AppMeasurementDynamiteService with a T config in two final fields set once by the
 * constructor, with no other behavior.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceBinding {

    public final AppMeasurementDynamiteService service;
    public final com.google.android.gms.internal.measurement.T config;

    public ServiceBinding(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.T config) {
        this.service = service;
        this.config = config;
    }
}
