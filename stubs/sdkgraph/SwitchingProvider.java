// Stand-in for the Find SDK's device-stack provider SwitchingProvider; the in-tree app/find/sync/SwitchingProvider stays out with the SDK's
// device stack (see README). Called constructor shapes only: it keeps the providers it was given,
// and get() hands back this factory, since the device-stack object it builds is not present.
package sdkgraph;

import dagger.internal.Factory;

public final class SwitchingProvider implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public SwitchingProvider(Object first, Object second, Object third, int kind) {
        this.providers = new Object[] {first, second, third};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
