package markers;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class MarkerHelper {
    public app.sharing3.Marker markerHolder;

    public MarkerHelper(app.sharing3.Marker markerHolder) {
        this.markerHolder = markerHolder;
    }
}
