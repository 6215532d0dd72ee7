/*
 * Bundles an account manager, several repositories, a notification manager and a
 * last-known-location use case into one object. The constructor copies each argument into its
 * matching field and does nothing else.
 */
package notify;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class NotifyMeDelegate {
    /**
     * All fields are public and mutable, so any code holding this object can swap a dependency,
     * and readers see whichever value was assigned last.
     */
    public account.AccountManager2 accountManager;
    public app.sharing3.DeviceRepository deviceRepository;
    public app.sharing3.DeviceDetailRepository detailRepository;
    public app.sharing3.PresenceRepository presenceRepository;
    public app.sharing3.HistoryRepository historyRepository;
    public app.find.notification.FindNotificationManager findNotificationManager;
    public app.location2.FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase;

    /**
     * No argument is checked, so a null from the graph is kept as null until that field is used.
     */
    public NotifyMeDelegate(account.AccountManager2 accountManager, app.sharing3.DeviceRepository deviceRepository, app.sharing3.DeviceDetailRepository detailRepository, app.sharing3.PresenceRepository presenceRepository, app.sharing3.HistoryRepository historyRepository, app.find.notification.FindNotificationManager findNotificationManager, app.location2.FetchLastKnownLocationUseCase fetchLastKnownLocationUseCase) {
        this.accountManager = accountManager;
        this.deviceRepository = deviceRepository;
        this.detailRepository = detailRepository;
        this.presenceRepository = presenceRepository;
        this.historyRepository = historyRepository;
        this.findNotificationManager = findNotificationManager;
        this.fetchLastKnownLocationUseCase = fetchLastKnownLocationUseCase;
    }
}
