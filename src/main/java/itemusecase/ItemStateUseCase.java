package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemStateUseCase {
    public app.sharing3.Marker itemRepository;

    public ItemStateUseCase(app.sharing3.Marker itemRepository) {
        this.itemRepository = itemRepository;
    }
}
