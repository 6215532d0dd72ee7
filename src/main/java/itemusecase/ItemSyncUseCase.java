package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemSyncUseCase {
    public app.sharing3.Marker itemRepository;

    public ItemSyncUseCase(app.sharing3.Marker itemRepository) {
        this.itemRepository = itemRepository;
    }
}
