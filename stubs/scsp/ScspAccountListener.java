package scsp;

/**
 * Stand-in for the SCSP SDK's account listener (not served): the SDK calls it when it needs an account it does not
 * have; it passes the request on to the app's callback. {@code kind} is the SDK's listener kind (7: the account
 * listener), kept as given.
 */
public final class ScspAccountListener {
    public final int kind;
    public final app.state.PlaceStore bridge;
    public final Runnable callback;

    public ScspAccountListener(int kind, app.state.PlaceStore bridge, Runnable callback) {
        this.kind = kind;
        this.bridge = bridge;
        this.callback = callback;
    }

    public void onAccountRequired() {
        callback.run();
    }
}
