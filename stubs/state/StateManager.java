// Stand-in for the maker's Find SDK state-manager factory (not served): a stateless factory with one
// shared instance, as Dagger writes it. It provides the account holder the SDK's item API
// (app.find.location.DeviceLocationHolder) takes, which holds nothing.
package state;

import app.holder.EmptyHolder;
import dagger.internal.Factory;

public final class StateManager implements Factory<Object> {
    public static final StateManager instance = new StateManager();

    private StateManager() {
    }

    @Override
    public Object get() {
        return new EmptyHolder();
    }
}
