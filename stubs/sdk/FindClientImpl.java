package sdk;

import app.find.location.DeviceLocationHolder;
import findclient.FindClient;
import searching.SearchingManager;

/**
 * Stand-in for the maker's Find SDK client implementation (sdk.FindClientImpl, absent from the
 * tree). FindApplication.initDependencies creates one, attaches what it resolved from the SDK's
 * provider graph (the item API, app.find.location.DeviceLocationHolder, and the nearby service,
 * searching.SearchingManager) and publishes it to FindClientProvider.findClient, which hands them out.
 */
public class FindClientImpl extends FindClient {
    public DeviceLocationHolder stateHolder;
    public SearchingManager locationHolder;

    public FindClientImpl() {
    }

    @Override
    public DeviceLocationHolder getItemApi() {
        return stateHolder != null ? stateHolder : super.getItemApi();
    }

    @Override
    public SearchingManager getNearbyService() {
        return locationHolder != null ? locationHolder : super.getNearbyService();
    }
}
