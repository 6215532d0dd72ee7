package finder;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class RangingSession {
    public app.find.uwb.McfRangingClient mcfRangingClient;
    public app.find.pathfinder.ProximityPathFinder proximityPathFinder;

    public RangingSession(app.find.uwb.McfRangingClient mcfRangingClient, app.find.pathfinder.ProximityPathFinder proximityPathFinder) {
        this.mcfRangingClient = mcfRangingClient;
        this.proximityPathFinder = proximityPathFinder;
    }
}
