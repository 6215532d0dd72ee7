package fileshare;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class FileShareListener {
    public app.device5.DeviceSyncManager deviceSyncManager;
    public flows.ListFlows listFlows;

    public FileShareListener(app.device5.DeviceSyncManager deviceSyncManager, flows.ListFlows listFlows) {
        this.deviceSyncManager = deviceSyncManager;
        this.listFlows = listFlows;
    }
}
