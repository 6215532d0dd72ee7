/*
 * Holds a reference to a ProximityPathFinder in this$0 and nothing more.
 */
package app.find.pathfinder;

public final class PathFinderHolder {
    public final ProximityPathFinder this$0;

    public PathFinderHolder(ProximityPathFinder proximityPathFinder) {
        this.this$0 = proximityPathFinder;
    }
}
