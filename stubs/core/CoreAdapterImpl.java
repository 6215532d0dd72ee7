package core;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import command.CoreCommand;

/**
 * Stand-in for the maker's Find SDK core adapter (not served): its connection to the tag core
 * service, with only the members the app reads. No tag core service runs on this machine: a
 * request answers with an empty list, except the tags with left behind alerts (LBA_ENABLED_DEVICES),
 * which answer the tag states (JSON, as the service sends them) that a run or test gives it.
 */
public final class CoreAdapterImpl {
    public final Connection connection = new Connection();

    public static final class Connection {
        public final Service service = new Service();
    }

    public static final class Service {
        /** The tag states a run or test gives the service for LBA_ENABLED_DEVICES (none by default). */
        public final List<String> lbaEnabledDevices = new java.util.concurrent.CopyOnWriteArrayList<>();

        public Object request(List<String> args, CoreCommand command) throws RemoteException {
            if (command == CoreCommand.LBA_ENABLED_DEVICES) {
                return new java.util.ArrayList<>(lbaEnabledDevices);
            }
            return Collections.emptyList();
        }
    }
}
