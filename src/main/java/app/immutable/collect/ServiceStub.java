package app.immutable.collect;

import app.binder.BinderStub;

// Base stub for implementing binder services
public abstract class ServiceStub extends BinderStub implements ServiceInterfaceV2 {
    /**
     * Passes null and a zero option value to the base binder stub.
     */
    protected ServiceStub() {
        super(null, DEFAULT_OPTS);
    }

    public static final int DEFAULT_OPTS = 0;
}
