// Stand-in for the Find SDK's device-stack provider SdkProviderFactory; the in-tree app/di2/SdkProviderFactory stays out with the SDK's
// device stack (see README). Called constructor shapes only: it keeps the providers it was given,
// and get() hands back this factory, since the device-stack object it builds is not present.
package sdkgraph;

import dagger.internal.Factory;

public final class SdkProviderFactory implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public SdkProviderFactory(Object first, int kind) {
        this.providers = new Object[] {first};
        this.kind = kind;
    }

    public SdkProviderFactory(Object first, Object second, int kind) {
        this.providers = new Object[] {first, second};
        this.kind = kind;
    }

    public SdkProviderFactory(Object first, Object second, Object third) {
        this.providers = new Object[] {first, second, third};
        this.kind = -1;
    }

    @Override
    public Object get() {
        return this;
    }
}
