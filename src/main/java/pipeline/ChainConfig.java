package pipeline;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ChainConfig {
    public int kind;

    public ChainConfig(int kind) {
        this.kind = kind;
    }
}
