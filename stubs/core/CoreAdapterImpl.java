package core;

import android.os.RemoteException;

import java.util.Collections;
import java.util.List;

import command.CoreCommand;

/**
 * Stand-in for the maker's Find SDK core adapter (not served): its connection to the tag core
 * service, with only the members the app reads. No tag core service runs on this machine: a
 * request answers with an empty list.
 */
public final class CoreAdapterImpl {
    public final Connection connection = new Connection();

    public static final class Connection {
        public final Service service = new Service();
    }

    public static final class Service {
        public Object request(List<String> args, CoreCommand command) throws RemoteException {
            return Collections.emptyList();
        }
    }
}
