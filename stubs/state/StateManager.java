// Stand-in for the maker's Find SDK state-manager factory (not served): a stateless factory with one
// shared instance, as Dagger writes it. The SDK's state manager is not present, so get() hands back
// this factory.
package state;

import dagger.internal.Factory;

public final class StateManager implements Factory<Object> {
    public static final StateManager instance = new StateManager();

    private StateManager() {
    }

    @Override
    public Object get() {
        return this;
    }
}
