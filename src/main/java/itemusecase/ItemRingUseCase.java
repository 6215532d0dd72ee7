package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemRingUseCase {
    public app.sharing3.Marker itemRepository;

    public ItemRingUseCase(app.sharing3.Marker itemRepository) {
        this.itemRepository = itemRepository;
    }
}
