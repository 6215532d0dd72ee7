package app.di3;

import entrypoints.RetainedLifecycle;
import providers.ComponentProvider;

/**
 * Each get returns a new RetainedLifecycle; caching is left to the wrapping provider.
 */
public final class SimpleFactory implements ComponentProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
