package items;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class MileBexRepository {
    public app.history2.FindClientProvider findClientProvider;

    public MileBexRepository(app.history2.FindClientProvider findClientProvider) {
        this.findClientProvider = findClientProvider;
    }
}
