// Stand-in for the maker's Find SDK data-request bundle (not served). FindApplication.onCreate makes
// it from the FindClientProvider's API holder, account manager and local item-share source, with the
// two suspend tasks the SDK runs to load devices, and hands it to the SDK's server settings.
package request;

public final class FindDataRequest {
    public final Object apiHolder;
    public final Object accountManager;
    public final Object localSource;
    public final Object deviceListTask;
    public final Object deviceActionTask;

    /**
     * The data request of the process's SDK client (the SDK builds one graph); its server calls, as
     * findclient.HistoryApi's, go through its API holder (app.find.network.ApiServiceHolder).
     */
    public static volatile FindDataRequest current;

    public FindDataRequest(Object apiHolder, Object accountManager, Object localSource, Object deviceListTask, Object deviceActionTask) {
        this.apiHolder = apiHolder;
        this.accountManager = accountManager;
        this.localSource = localSource;
        this.deviceListTask = deviceListTask;
        this.deviceActionTask = deviceActionTask;
        current = this;
    }
}
