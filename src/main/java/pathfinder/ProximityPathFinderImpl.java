package pathfinder;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ProximityPathFinderImpl {
    public ProximityPathFinderImpl() {
    }
}
