package app.coroutines;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class StatusChannels {
    public StatusChannels() {
    }
}
