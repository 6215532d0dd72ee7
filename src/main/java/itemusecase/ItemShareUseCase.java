package itemusecase;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemShareUseCase {
    public app.sharing3.Marker itemRepository;
    public app.sharing3.ItemShareRepository itemShareRepository;
    public account.AccountManager2 accountManager;

    public ItemShareUseCase(app.sharing3.Marker itemRepository, app.sharing3.ItemShareRepository itemShareRepository, account.AccountManager2 accountManager) {
        this.itemRepository = itemRepository;
        this.itemShareRepository = itemShareRepository;
        this.accountManager = accountManager;
    }
}
