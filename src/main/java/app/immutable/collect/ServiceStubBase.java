package app.immutable.collect;

import app.binder.BinderStub;

// Base stub for implementing binder services
public abstract class ServiceStubBase extends BinderStub implements ServiceInterface {
    /**
     * Passes null and a zero flag value to the base binder stub.
     */
    protected ServiceStubBase() {
        super(null, DEFAULT_FLAGS);
    }

    public static final int DEFAULT_FLAGS = 0;
}
