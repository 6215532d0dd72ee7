// Stand-in for the Find SDK's device-stack provider DefaultModuleFactory; the in-tree app/di2/DefaultModuleFactory stays out with the SDK's
// device stack (see README). Called constructor shapes only: it keeps the providers it was given,
// and get() hands back this factory, since the device-stack object it builds is not present.
package sdkgraph;

import dagger.internal.Factory;

public final class DefaultModuleFactory implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public DefaultModuleFactory(Object module, int kind) {
        this.providers = new Object[] {module};
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this;
    }
}
