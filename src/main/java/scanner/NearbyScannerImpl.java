package scanner;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class NearbyScannerImpl {
    public android.content.Context context;

    public NearbyScannerImpl(android.content.Context context) {
        this.context = context;
    }
}
