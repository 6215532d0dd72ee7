package finder;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class NearbyScanSession {
    public app.find.pathfinder.NearbyScanner nearbyScanner;
    public app.find.uwb.MessagingClient mcfSessionManager;

    public NearbyScanSession(app.find.pathfinder.NearbyScanner nearbyScanner, app.find.uwb.MessagingClient mcfSessionManager) {
        this.nearbyScanner = nearbyScanner;
        this.mcfSessionManager = mcfSessionManager;
    }
}
