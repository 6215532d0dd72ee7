package pipeline;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ChainService {
    public pipeline.ChainRepository chainRepository;

    public ChainService(pipeline.ChainRepository chainRepository) {
        this.chainRepository = chainRepository;
    }
}
