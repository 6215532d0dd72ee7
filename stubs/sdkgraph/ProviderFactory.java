// Stand-in for the Find SDK's device-stack provider ProviderFactory; the in-tree app/bridge/ProviderFactory stays out with the SDK's
// device stack (see README). Called constructor shapes only: it keeps the providers it was given,
// and get() hands back this factory, since the device-stack object it builds is not present.
package sdkgraph;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public ProviderFactory(Object first, Object second, int kind) {
        this.providers = new Object[] {first, second};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
