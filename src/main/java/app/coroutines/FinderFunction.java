package app.coroutines;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class FinderFunction {
    public android.content.Context context;
    public scanning.Dispatcher functionDispatcher;
    public finder.RangingSession rangingSession;
    public finder.NearbyScanSession nearbyScanSession;

    public FinderFunction(android.content.Context context, scanning.Dispatcher functionDispatcher, finder.RangingSession rangingSession, finder.NearbyScanSession nearbyScanSession) {
        this.context = context;
        this.functionDispatcher = functionDispatcher;
        this.rangingSession = rangingSession;
        this.nearbyScanSession = nearbyScanSession;
    }
}
