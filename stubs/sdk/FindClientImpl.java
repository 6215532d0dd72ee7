package sdk;

import findclient.FindClient;

/**
 * Stand-in for the maker's Find SDK client implementation (sdk.FindClientImpl, not served).
 * FindApplication.initDependencies creates one, attaches the SDK's device-state and
 * device-location holders it resolved from the SDK provider graph, and publishes it to
 * FindClientProvider.findClient. The holders are kept as the application hands them over
 * (devicestate.DeviceStateHolder, app.find.location.DeviceLocationHolder).
 */
public class FindClientImpl extends FindClient {
    public Object stateHolder;
    public Object locationHolder;

    public FindClientImpl() {
    }
}
