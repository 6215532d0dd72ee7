// Stand-in for the maker's Find SDK delegate factory (not served; R8 merged it, FindApplication
// builds kinds 0 and 2). The SDK object it builds is not present, so get() hands back this factory,
// which keeps the module it was given.
package inject;

import dagger.internal.Factory;

public final class DelegateFactory implements Factory<Object> {
    public final Object module;
    public final int kind;

    public DelegateFactory(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
