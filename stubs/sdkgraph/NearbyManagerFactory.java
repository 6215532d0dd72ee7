// Stand-in for the Find SDK's device-stack provider NearbyManagerFactory; the in-tree app/find/coroutine/NearbyManagerFactory stays out with the SDK's
// device stack (see README). Called constructor shapes only: it keeps the providers it was given,
// and get() hands back this factory, since the device-stack object it builds is not present.
package sdkgraph;

import dagger.internal.Factory;

public final class NearbyManagerFactory implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public NearbyManagerFactory(Object p0, Object p1, Object p2, Object p3, Object p4) {
        this.providers = new Object[] {p0, p1, p2, p3, p4};
        this.kind = -1;
    }

    @Override
    public Object get() {
        return this;
    }
}
