package app.coroutines;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ConnectionFunction {
    public scanning.Dispatcher functionDispatcher;

    public ConnectionFunction(scanning.Dispatcher functionDispatcher) {
        this.functionDispatcher = functionDispatcher;
    }
}
