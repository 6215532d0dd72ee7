/*
 * Callable that makes sure a ServiceHolder's ServiceContext is initialized and then returns the
 * result built from the stored bundle and metadata.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;

    public final zzr metadata;

    public final Bundle bundle;

    public final ServiceHolder serviceHolder;

    public ResultCallable(ServiceHolder serviceHolder, zzr metadata, Bundle bundle, int kind) {
        this.kind = kind;
        this.metadata = metadata;
        this.bundle = bundle;
        this.serviceHolder = serviceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both branches do the same work, so every kind value yields buildResult(bundle,
        // metadata).
        switch (this.kind) {
            case 0:
                this.serviceHolder.serviceContext.ensureInitialized();
                return this.serviceHolder.serviceContext.buildResult(this.bundle, this.metadata);
            default:
                this.serviceHolder.serviceContext.ensureInitialized();
                return this.serviceHolder.serviceContext.buildResult(this.bundle, this.metadata);
        }
    }
}
