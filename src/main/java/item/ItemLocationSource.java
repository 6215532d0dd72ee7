package item;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class ItemLocationSource {
    public app.history2.FindClientProvider findClientProvider;
    public int kind;

    public ItemLocationSource(app.history2.FindClientProvider findClientProvider, int kind) {
        this.findClientProvider = findClientProvider;
        this.kind = kind;
    }
}
