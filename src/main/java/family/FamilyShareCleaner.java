package family;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class FamilyShareCleaner {
    public app.sharing3.NotifyTimeRepositoryHolder shareRepository;

    public FamilyShareCleaner(app.sharing3.NotifyTimeRepositoryHolder shareRepository) {
        this.shareRepository = shareRepository;
    }
}
