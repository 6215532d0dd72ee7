/*
 * Provider that builds a new RetainedLifecycleImpl on every get; ServiceComponentImpl wraps it in
 * DoubleCheck so that only one is kept.
 */
package app.di3;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class SimpleFactory implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
