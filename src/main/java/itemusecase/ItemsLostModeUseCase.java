package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemsLostModeUseCase {
    public items.MileBexRepository mileBexRepository;

    public ItemsLostModeUseCase(items.MileBexRepository mileBexRepository) {
        this.mileBexRepository = mileBexRepository;
    }
}
