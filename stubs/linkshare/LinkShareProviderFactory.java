// Stand-in for the maker's Find SDK switching provider (not served; R8 merged several providers into
// it, selected by the trailing kind). Kind 2 builds the SDK's device-state holder
// (devicestate.DeviceStateHolder) from its three providers, resolved on each get(); the objects the
// other kinds build are not present, so for them get() hands back this factory with its providers.
package linkshare;

import dagger.internal.Factory;
import devicestate.DeviceStateHolder;

public final class LinkShareProviderFactory implements Factory<Object> {
    public final Object[] providers;
    public final int kind;

    public LinkShareProviderFactory(Object first, Object second, Object third, int kind) {
        this.providers = new Object[] {first, second, third};
        this.kind = kind;
    }

    public LinkShareProviderFactory(Object first, Object second, Object third, Object fourth, int kind) {
        this.providers = new Object[] {first, second, third, fourth};
        this.kind = kind;
    }

    private Object resolve(int index) {
        Object provider = providers[index];
        return provider instanceof javax.inject.Provider ? ((javax.inject.Provider<?>) provider).get() : provider;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new DeviceStateHolder(resolve(0), resolve(1), resolve(2));
        }
        return this;
    }
}
