package pipeline;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ChainSource {
    public pipeline.ChainConfig config;

    public ChainSource(pipeline.ChainConfig config) {
        this.config = config;
    }
}
