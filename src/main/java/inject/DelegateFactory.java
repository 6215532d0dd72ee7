package inject;

import dagger.internal.Factory;

/**
 * The Find SDK's instance factories (written from their caller, FindApplication.onCreate): each
 * provides the module it was given (kind 0: the nearby-device factory, wrappers.StateWrapper;
 * kind 2: the coroutine module, whose value the geolocation resource's factory does not use).
 */
public final class DelegateFactory implements Factory<Object> {
    public final Object module;
    public final int kind;

    public DelegateFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return module;
    }
}
