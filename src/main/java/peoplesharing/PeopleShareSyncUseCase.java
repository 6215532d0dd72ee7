/*
 * Holds, as public fields, the twelve collaborators its constructor receives, for people-share
 * sync. The shown code gives it no methods of its own, so callers reach each repository, the
 * notification and account managers, the reporter and the dispatcher through these fields.
 */
package peoplesharing;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class PeopleShareSyncUseCase {
    /**
     * Fields are public and not final, so any holder can replace a collaborator after
     * construction.
     */
    public repository.UserIdMapRepository userIdMapRepository;
    public app.sharing3.NotifyTimeRepositoryHolder shareRepository;
    public app.sharing3.PeopleRepository peopleRepository;
    public app.sharing3.HistoryRepository historyRepository;
    public app.sharing3.GroupRepository saGroupRepository;
    public app.find.repository.RepDeviceRepository repDeviceRepository;
    public app.find.notification.FindNotificationManager findNotificationManager;
    public account.AccountManager2 accountManager;
    /**
     * Named isSharingStopped, but it holds a SharingStopChecker object, not a boolean.
     */
    public app.sharing.SharingStopChecker isSharingStopped;
    /**
     * Logs ended shares with user ids masked: both directions through notifyShareStopped, one
     * direction through notifyOneWayShareStopped.
     */
    public reporting.ShareEventReporter shareEventReporter;
    public find.share.consent.ShareConsentCoordinator checkWeltaTroValidity;
    public kotlinx.coroutines.CoroutineDispatcher dispatcher;

    /**
     * Stores each argument unchecked in the field of the same name, so a null argument stays null.
     */
    public PeopleShareSyncUseCase(repository.UserIdMapRepository userIdMapRepository, app.sharing3.NotifyTimeRepositoryHolder shareRepository, app.sharing3.PeopleRepository peopleRepository, app.sharing3.HistoryRepository historyRepository, app.sharing3.GroupRepository saGroupRepository, app.find.repository.RepDeviceRepository repDeviceRepository, app.find.notification.FindNotificationManager findNotificationManager, account.AccountManager2 accountManager, app.sharing.SharingStopChecker isSharingStopped, reporting.ShareEventReporter shareEventReporter, find.share.consent.ShareConsentCoordinator checkWeltaTroValidity, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.userIdMapRepository = userIdMapRepository;
        this.shareRepository = shareRepository;
        this.peopleRepository = peopleRepository;
        this.historyRepository = historyRepository;
        this.saGroupRepository = saGroupRepository;
        this.repDeviceRepository = repDeviceRepository;
        this.findNotificationManager = findNotificationManager;
        this.accountManager = accountManager;
        this.isSharingStopped = isSharingStopped;
        this.shareEventReporter = shareEventReporter;
        this.checkWeltaTroValidity = checkWeltaTroValidity;
        this.dispatcher = dispatcher;
    }
}
