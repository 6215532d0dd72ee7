package itemsource;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemLocationDecrypt {
    public app.find.repository.SettingsRepository settingsRepository;
    public account.AccountManager2 accountManager;
    public app.device.plugin.DecryptServiceImpl fmmDecryptService;

    public ItemLocationDecrypt(app.find.repository.SettingsRepository settingsRepository, account.AccountManager2 accountManager, app.device.plugin.DecryptServiceImpl fmmDecryptService) {
        this.settingsRepository = settingsRepository;
        this.accountManager = accountManager;
        this.fmmDecryptService = fmmDecryptService;
    }
}
