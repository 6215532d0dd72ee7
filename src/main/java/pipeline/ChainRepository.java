package pipeline;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ChainRepository {
    public pipeline.ChainSource chainSource;

    public ChainRepository(pipeline.ChainSource chainSource) {
        this.chainSource = chainSource;
    }
}
