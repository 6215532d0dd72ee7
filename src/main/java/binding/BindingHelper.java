package binding;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class BindingHelper {
    public app.history2.FindClientProvider findClientProvider;
    public app.geo.serialization.FindLocationServiceImpl findLocationService;
    public int kind;

    public BindingHelper(app.history2.FindClientProvider findClientProvider) {
        this.findClientProvider = findClientProvider;
    }

    public BindingHelper(app.geo.serialization.FindLocationServiceImpl findLocationService, int kind) {
        this.findLocationService = findLocationService;
        this.kind = kind;
    }
}
